/*
 * Builds a messaging request for an existing chat from chat arguments, and hands it on as the
 * general ChatRequest type.
 * Returns the chat request held in the timeline arguments unchanged, without converting it.
 */
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.ui.timeline.TimelineArguments

object ChatRequestMapper {
    
    fun createExistingChatRequest(args: ChatArgs): ExistingChatRequest {
        val chatId = args.chatId()
        return ChatIds.existingChatRequest(chatId)
    }
    
    /**
     * Returns the same object, only widened to its ChatRequest supertype.
     */
    fun asChatRequest(binds: ExistingChatRequest): ChatRequest {
        return binds
    }

    fun toChatRequest(arguments: TimelineArguments): ChatRequest {
        return arguments.chatRequest
    }
}
