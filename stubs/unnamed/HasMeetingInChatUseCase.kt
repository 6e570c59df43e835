// Stand-in for the chat SDK's HasMeetingInChatUseCase (the rest of the maker's library): no chat's meetings are
// tracked here (no server), so there is no flow.
package unnamed

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow

class HasMeetingInChatUseCase {
    fun execute(request: ChatRequest): Flow<Boolean>? = null
}
