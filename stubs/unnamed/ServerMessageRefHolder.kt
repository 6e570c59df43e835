// Stand-in for the chat SDK's ServerMessageRefHolder (the maker's library): a row that can name its message for forwarding and replying.
package unnamed

import com.yandex.messaging.internal.ServerMessageRef

interface ServerMessageRefHolder {
    val messageRef: ServerMessageRef?
    val repliedMessageRef: ServerMessageRef?
}
