// Stand-in for the chat SDK's TimelineMenuControllerFactory (the rest of the maker's library): a provider that makes
// the chat screen's menu controller from the providers it is given, in its constructor's order; where a provider gives
// nothing of that type (its piece waits in pending/), the plain stand-in of the type (calls stay off, as the host
// sets them: the call starter's router goes nowhere).
package unnamed

import android.app.Activity
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor
import com.yandex.messaging.ui.timeline.ChatReporter
import com.yandex.messaging.ui.timeline.TimelineFragmentViewController
import com.yandex.messaging.ui.timeline.TimelineMenuController
import com.yandex.messaging.ui.timeline.TimelineUserActions
import dagger.internal.Provider

class TimelineMenuControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<Any>(given) {

    private object NoRouter : Router {
        override fun goBack() {}
        override fun openMeeting(params: com.yandex.messaging.telemost.domain.entities.CreateMeetingParams, source: com.yandex.messaging.telemost.MeetingStartSource) {}
        override fun openChat(arguments: ChatArguments) {}
        override fun openChat(arguments: com.yandex.messaging.ui.timeline.ChatOpenArguments) {}
        override fun openStarredList(arguments: StarredListArguments) {}
        override fun openPinnedChatsReorder(arguments: PinnedChatsReorderArguments) {}
        override fun openContactInfo(arguments: ChatArguments) {}
        override fun openRequestUserForAction(arguments: RequestUserForActionArguments) {}
        override fun openChatInfo(arguments: ChatInfoArguments) {}
        override fun openChatList(arguments: ChatListArguments) {}
        override fun close() {}
    }

    override fun get(): Any {
        @Suppress("UNCHECKED_CAST")
        val viewController = given[3] as javax.inject.Provider<TimelineFragmentViewController>
        return TimelineMenuController(at<Activity>(0) { error("no activity") }, at(1) { CallHelper() }, at(2) { TimelineUserActions() },
            viewController, at(4) { MessengerUriHandler(object : DeepLinkOpener { override fun open(uri: android.net.Uri, returnIntent: android.content.Intent?) = false }) }, at<IntentProvider>(5) { IntentProvider.EmptyIntentProvider },
            at(6) { ChatReporter() }, at(7) { CallStarter({ _, _ -> }, OngoingMeetingInteractor(), NoRouter) }, at(8) { ExperimentConfig() })
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = TimelineMenuControllerFactory(given)
    }
}
