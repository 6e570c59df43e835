/*
 * Chat action that, when performed, passes the stored poll vote to the chat component's poll vote
 * sender.
 */
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.poll.PollMessageVote
import com.yandex.messaging.internal.ChatInfo

class PollVoteRequest(chatRequest: ChatRequest, private val vote: PollMessageVote) : BaseChatAction(chatRequest) {
    override fun perform(info: ChatInfo, chatComponent: ChatComponents) {
        chatComponent.pollVoteSender().send(vote)
    }
}
