// Stand-in for the chat SDK's MessageBuilder (the rest of the maker's library), a type the profile graph holds a
// provider of: builds the messages of a server batch (here, the batch's messages as given).
package unnamed

import com.yandex.messaging.internal.entities.Message

class MessageBuilder {
    fun buildMessages(messages: Array<Message>): Array<Message>? = messages
}
