// Resource ids of the tags that views keep helpers under.
package unnamed

import com.yango.driver.R

object ViewTagIds {
    val onBackPressedDispatcherOwner = R.id.view_tree_on_back_pressed_dispatcher_owner
}
