// Stand-in for the chat SDK's user carousel types (the rest of the maker's library): how a carousel is set up, what
// its taps tell, the builder of its rows' factories and the display mode of its items.
package unnamed

import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory

data class UserCarouselConfiguration(val isActionButtonVisible: Boolean, val titleLines: Int, val titleColorAttr: Int) {
    /** The default carousel: rows with a remove action and a one-line title. */
    class Builder {
        fun build() = UserCarouselConfiguration(true, 1, 0)
    }
}

/** Told of a tap on a carousel's item; the carousel's rows tell it as their delegate (an action click tells nothing more). */
interface UserCarouselListener : UserCarouselDelegate {
    override fun onItemClick(item: BusinessItem)

    fun onItemLongClick(item: BusinessItem)

    override fun onActionClick(item: BusinessItem) {}
}

/** A user carousel's scope: its builder takes the listener, the container, the configuration and the host. */
interface UserCarouselComponent {
    fun brick(): com.yandex.messaging.ui.usercarousel.UserCarouselBrick

    interface Builder {
        fun listener(listener: UserCarouselListener): Builder
        fun container(container: android.view.ViewGroup): Builder
        fun configuration(configuration: UserCarouselConfiguration): Builder
        fun host(host: com.yandex.messaging.ui.usercarousel.UserCarouselHost): Builder
        fun build(): UserCarouselComponent
    }
}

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
