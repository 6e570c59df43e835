/*
 * Returns the chat request held in the timeline arguments unchanged, without converting it.
 */
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ui.timeline.TimelineArguments

object ChatRequestMapper {

    fun toChatRequest(arguments: TimelineArguments): ChatRequest {
        return arguments.chatRequest
    }
}
