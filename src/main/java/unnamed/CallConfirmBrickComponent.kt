/*
 * Exposes a CallConfirmBrick, built by a Builder that takes a chat request and outgoing call
 * parameters before build.
 */
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.entities.message.calls.CallParams
import com.yandex.messaging.ui.calls.CallConfirmBrick

interface CallConfirmBrickComponent {

    val brick: CallConfirmBrick

    interface Builder {
        fun withChatRequest(chatRequest: ChatRequest): Builder

        fun withCallParams(outgoingCallParams: CallParams): Builder

        fun build(): CallConfirmBrickComponent
    }
}
