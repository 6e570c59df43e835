// Stand-in for the chat SDK's ChatParticipantsObservable (the rest of the maker's library): tells a chat's listeners
// of each participant added to or removed from a role, as the server (which can't be had) reports it.
package unnamed

import com.yandex.alicekit.core.Disposable
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.chat.ChatRole

class ChatParticipantsObservable {
    interface Listener {
        fun onParticipantRemoved(participantId: String)

        fun onParticipantAdded(participantId: String)
    }

    private val listeners = mutableMapOf<Pair<ChatRequest, ChatRole>, MutableList<Listener>>()

    fun subscribe(listener: Listener, chat: ChatRequest, role: ChatRole): Disposable {
        listeners.getOrPut(chat to role) { mutableListOf() } += listener
        return Disposable { listeners[chat to role]?.remove(listener) }
    }

    fun report(chat: ChatRequest, role: ChatRole, participantId: String, added: Boolean) {
        listeners[chat to role]?.toList()?.forEach { if (added) it.onParticipantAdded(participantId) else it.onParticipantRemoved(participantId) }
    }
}

/** A property that disposes the value it held whenever it is set again (to another or to null). */
class DisposableDelegate : kotlin.properties.ReadWriteProperty<Any?, Disposable?> {
    private var value: Disposable? = null

    override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: Disposable?) {
        this.value?.dispose()
        this.value = value
    }
}

/** What opening a chat's participants' list takes: where it was opened from, the chat and the list's title. */
data class GroupParticipantsArguments(val source: String, val chatId: String, val title: Int)
