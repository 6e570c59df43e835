// Stand-in for the maker's chat SDK (ChatDataObservable, ChatDataListener): a chat's name and avatar
// for a list row. It keeps the listeners it is given, per chat request, until their subscription
// closes; the chat data itself comes from a backend that can't be had, so nothing is pushed.
package unnamed

import android.graphics.drawable.Drawable
import com.yandex.messaging.ChatRequest

interface ChatDataListener {
    fun onChatDataChanged(name: String, avatar: Drawable)
}

class ChatDataObservable {
    val listeners = mutableMapOf<ChatRequest, MutableList<ChatDataListener>>()

    fun subscribe(request: ChatRequest, avatarSizeRes: Int, listener: ChatDataListener): Subscription {
        listeners.getOrPut(request) { mutableListOf() } += listener
        return Subscription { listeners[request]?.remove(listener) }
    }
}
