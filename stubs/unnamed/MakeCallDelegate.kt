// Stand-in for the chat SDK's MakeCallDelegate (the rest of the maker's library): starts a call in
// a chat. The call engine is not rebuilt (the host turns calls off): the delegate hands each call
// to its starter. CallContext, which the DI factory (OngoingMeetingProvider) hands to CallStarter,
// is such a delegate.
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.entities.message.calls.CallParams

fun interface MakeCallDelegate {
    fun makeCall(chatRequest: ChatRequest, params: CallParams)
}

fun interface CallContext : MakeCallDelegate
