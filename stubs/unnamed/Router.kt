// Stand-in for the chat SDK's Router (the rest of the maker's library): moves between the SDK's screens.
package unnamed

import com.yandex.messaging.telemost.MeetingStartSource
import com.yandex.messaging.telemost.domain.entities.CreateMeetingParams

interface Router {
    fun goBack()

    fun openMeeting(params: CreateMeetingParams, source: MeetingStartSource)
    fun openChat(arguments: ChatArguments)

    fun openChat(arguments: com.yandex.messaging.ui.timeline.ChatOpenArguments)

    fun openStarredList(arguments: StarredListArguments)

    fun openChatInfo(arguments: ChatInfoArguments)

    fun openChatList(arguments: ChatListArguments)

    fun close()

    fun openPinnedChatsReorder(arguments: PinnedChatsReorderArguments)

    fun openContactInfo(arguments: ChatArguments)

    fun openRequestUserForAction(arguments: RequestUserForActionArguments)

    fun open(arguments: com.yandex.messaging.ui.timeline.TimelineArgs) = openChat(arguments.toChatOpenArguments())

    fun navigate(screen: com.yandex.messaging.ui.timeline.Screen) = openChat(screen.toChatOpenArguments())
}

/** The SDK's router under the name the participants' buttons give it. */
typealias MessengerRouter = Router
