// The resources of message swipes: the icons' tint attribute (AttrRes) and the icons (ColorRes, as the build names it).
package unnamed

import com.yango.driver.R

object AttrRes {
    val swipeIconColor = R.attr.swipeIconColor
}

object ColorRes {
    val swipeStartIcon = R.drawable.swipe_start_icon
    val swipeEndIcon = R.drawable.swipe_end_icon
}
