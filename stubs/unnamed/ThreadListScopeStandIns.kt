// Stand-in for the chat SDK's thread list classes (the rest of the maker's library) that the thread list's scopes
// (MessengerSdkComponent's ThreadListFragmentComponentImpl, ThreadListDivComponentImpl and ThreadListChatComponentImpl)
// make and hand on: the list's parts (adapter, delegate, presenter, router, module, sources, player, quote, div
// binder/context/creator, data store, permission and attachments providers), a chat's parts opened from the list
// (bricks, params, binders, view controller) and the link handlers; each holds what it is given. ThreadListViewComponent
// and ThreadItemComponent are the scopes the builders name; ThreadListViewComponentImpl and TranslationStateFactory,
// which no piece of the graph declares, keep the scopes and inputs they are given.
package unnamed

import android.view.ViewGroup

/** A thread list's view scope for one container. */
interface ThreadListViewComponent {
    interface Builder {
        fun container(group: ViewGroup): Builder
        fun build(): ThreadListViewComponent
    }
}

class ThreadListViewComponentImpl(vararg val given: Any?) : ThreadListViewComponent

/** One thread row's scope. */
interface ThreadItemComponent {
    interface Builder
}

class TranslationStateFactory(vararg val given: Any?) : ThreadItemComponent.Builder

class ThreadListModule(vararg val given: Any?)
class ThreadListRouter(vararg val given: Any?)
class ThreadListPresenter(vararg val given: Any?)
class ThreadListAdapter(vararg val given: Any?)
class ThreadListDelegate(vararg val given: Any?)
class ThreadListInteractor(vararg val given: Any?)
class TimelineDefaults(vararg val given: Any?)
class TimelineScheduler(vararg val given: Any?)
class MessageEventsSource(vararg val given: Any?)
class MessagesSource(vararg val given: Any?)
class DecorationsSource(vararg val given: Any?)
class TimelineBubblesSource(vararg val given: Any?)
class QuoteProvider(vararg val given: Any?)
class AttachmentLoader(vararg val given: Any?)
class PlayerController(vararg val given: Any?)
class DiskSpaceChecker(vararg val given: Any?)
class DivContext(vararg val given: Any?)
class DivBinder(vararg val given: Any?)
class DivViewCreator(vararg val given: Any?)
class DataStore(vararg val given: Any?)
class ChatSettings(vararg val given: Any?)
class PermissionProvider(vararg val given: Any?)
class AttachmentsProvider(vararg val given: Any?)
/** The profile's session state, which the thread list's chat params and actions sender take: its sign-in state (AuthorizationObservable). */
interface SessionState
class FeatureConfig(vararg val given: Any?)

/** Hands the SDK's configuration on as the features it maps to. */
object FeatureConfigMapper {
    @JvmStatic fun fromConfiguration(configuration: Any?): Any? = configuration
}

class ChatLinkHandler(vararg val given: Any?)
class EnvironmentLinkHandler(vararg val given: Any?)
class UserLinkHandler(vararg val given: Any?)
class ActionsExecutor(vararg val given: Any?)
class ActionsSender(vararg val given: Any?)

class ChatModule(vararg val given: Any?)
class ChatParams(vararg val given: Any?)
class ChatInputParams(vararg val given: Any?)
class ChatBrickCreator(vararg val given: Any?)
class ThreadChatBrick(vararg val given: Any?)
/** The chat's view brick; the chat's link span factory hands it the taps on links and mentions, which it keeps. */
class ChatViewBrick(vararg val given: Any?) : LinkClickHandler {
    val taps = mutableListOf<Any>()

    override fun onGuidClick(guid: String) {
        taps += guid
    }

    override fun onUriClick(uri: android.net.Uri) {
        taps += uri
    }
}
class ChatRequestBrick(vararg val given: Any?)
class VoiceReplyBinder(vararg val given: Any?)
class ChatBinder(vararg val given: Any?)
class ChatViewController(vararg val given: Any?)
