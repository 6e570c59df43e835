// Stand-in for the chat SDK's InputRequiredActions (the rest of the maker's library): the messages whose buttons asked for
// an answer typed in the input; it keeps them in order.
package unnamed

import com.yandex.messaging.internal.ServerMessageRef

class InputRequiredActions {
    val requests = mutableListOf<Pair<String, ServerMessageRef>>()

    fun perform(chatId: String, ref: ServerMessageRef) {
        requests += chatId to ref
    }
}
