// Stand-in for the chat SDK's SendMessageCallback (the rest of the maker's library): what the chat input sends goes
// to the timeline's send facade.
package unnamed

import com.yandex.messaging.input.TimelineSendMessageFacade

class SendMessageCallback(private val facade: TimelineSendMessageFacade) {
    fun sendText(text: String) = facade.sendText(text)
}
