// Stand-in for the chat SDK's channel helper (the rest of the maker's library): sends from a
// callback that cannot suspend, waiting for room if the channel's buffer is full.
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

fun <E> SendChannel<E>.sendElement(element: E) {
    trySendBlocking(element)
}
