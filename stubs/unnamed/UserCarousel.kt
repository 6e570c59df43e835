// Stand-in for the chat SDK's user carousel types (the rest of the maker's library): how a carousel is set up, what
// its taps tell, the builder of its rows' factories and the display mode of its items.
package unnamed

import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory

data class UserCarouselConfiguration(val isActionButtonVisible: Boolean, val titleLines: Int, val titleColorAttr: Int)

interface UserCarouselDelegate {
    fun onItemClick(item: BusinessItem)

    fun onActionClick(item: BusinessItem)
}

interface UserCarouselViewHolderDelegate {
    fun onActionClick(item: BusinessItem)
}

fun interface UserCarouselViewHolderBuilderProvider {
    fun newBuilder(): UserCarouselViewHolderFactory.Builder
}

enum class DisplayDataMode { CAROUSEL }

/** An item's name and avatar as shown. */
class DisplayUserData(val displayName: String, val avatarDrawable: android.graphics.drawable.Drawable?)

fun android.content.Context.resolveThemeColor(attr: Int): Int = ContextUtils.resolveColorAttr(this, attr)
