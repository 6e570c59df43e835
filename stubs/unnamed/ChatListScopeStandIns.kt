// Stand-in for the chat SDK's chat list classes (the rest of the maker's library) that the chat list's scopes
// (MessengerSdkComponent's ChatListComponentImpl, ChatListScreenImpl and ChatListFooterImpl) make and hand on: the
// list's parts, the rows' helpers, the status picker's repository and the onboarding's permission requester; each
// holds what it is given. ChatListScreen and ChatListFooter are the builders' row scopes.
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.yandex.messaging.ui.chatlist.ChatItemViewHolder
import com.yandex.messaging.ui.chatlist.SimpleChatItemViewHolder
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryViewHolder

/** The list screen's rows for one container. */
interface ChatListScreen {
    fun simpleChatItemViewHolder(): SimpleChatItemViewHolder
    fun chatItemViewHolder(): ChatItemViewHolder

    interface Builder {
        fun container(group: ViewGroup): Builder
        fun build(): ChatListScreen
    }
}

/** The footer's row holders for one container. */
internal interface ChatListFooter {
    fun chatListItemViewHolder(): ChatListItemViewHolder
    fun sectionViewHolder(): ChatListSectionViewHolder
    fun placeholderViewHolder(): ChatListPlaceholderViewHolder
    fun channelsDiscoveryViewHolder(): ChannelsDiscoveryViewHolder

    interface Builder {
        fun container(group: ViewGroup): Builder
        fun build(): ChatListFooter
    }
}

open class ChatListCallbacks(vararg val given: Any?)
class ChatListAnalytics(vararg val given: Any?)
class ChatListAnimator(vararg val given: Any?)
class ChatListBanners(vararg val given: Any?)
class ChatListConfig(vararg val given: Any?)
class ChatListContentAdapter(vararg val given: Any?)
class ChatListEffects(vararg val given: Any?)
class ChatListEvents(vararg val given: Any?)
class ChatListFilter(vararg val given: Any?)
class ChatListFooterBanner(vararg val given: Any?)
class ChatListHeader(vararg val given: Any?)
class ChatListItemAdapter(vararg val given: Any?)
class ChatListMapper(vararg val given: Any?)
class ChatListMode(vararg val given: Any?)
class ChatListSearch(vararg val given: Any?)
class ChatListSections(vararg val given: Any?)
class ChatListSettingsController(vararg val given: Any?)
class ChatListStateProvider(vararg val given: Any?)
class ChatListStatusController(vararg val given: Any?)
class CallIndicationUi(vararg val given: Any?)
class ChatHolderMenuPresenter(vararg val given: Any?)
class ChatInfoMapper(vararg val given: Any?)
class ChatScopeBridgeProvider(vararg val given: Any?)
class ChatScopeBridgeUseCase(vararg val given: Any?)
class PersonalStatusCreator(vararg val given: Any?)
class PersonalStatusRepository(vararg val given: Any?)
class StatusFormatter(vararg val given: Any?)
class OnboardingPermissionRequester(vararg val given: Any?)

class ChatListItemViewHolder(parent: ViewGroup, vararg val given: Any?) : RecyclerView.ViewHolder(View(parent.context))
class ChatListSectionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))
class ChatListPlaceholderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))
