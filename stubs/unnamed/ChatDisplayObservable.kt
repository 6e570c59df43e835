// Stand-in for the chat SDK's ChatDisplayObservable (the rest of the maker's library): the chats' names and avatars as
// the chat backend (a server that can't be had) would give them; it keeps what it is given, per chat request, and hands
// a chat's to each subscriber (now, and again when it is put) until the subscription closes.
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.yandex.messaging.ChatRequest

class ChatDisplayObservable {
    private val chats = mutableMapOf<ChatRequest, Pair<String, Drawable>>()
    private val subscribers = mutableListOf<Pair<ChatRequest, ToolbarContent>>()

    fun put(chatRequest: ChatRequest, name: String, avatar: Drawable = ColorDrawable()) {
        chats[chatRequest] = name to avatar
        subscribers.filter { it.first == chatRequest }.forEach { it.second.setUserInfo(name, avatar) }
    }

    fun subscribe(chatRequest: ChatRequest, @Suppress("UNUSED_PARAMETER") avatarSize: Int, listener: ToolbarContent): Subscription {
        val entry = chatRequest to listener
        subscribers += entry
        chats[chatRequest]?.let { (name, avatar) -> listener.setUserInfo(name, avatar) }
        return Subscription { subscribers.remove(entry) }
    }
}
