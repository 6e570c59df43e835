// Stand-in for the chat SDK's PersistentChat and MessageBuilder (the rest of the maker's library): a chat as the
// store keeps it (its row id and id), made from its info and giving it back; the builder hands on the server's messages as built.
package unnamed

import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.entities.Message
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class PersistentChat(
    val chatInternalId: Long,
    val chatId: String,
    val name: String? = null,
    private val flags: Long = 0,
    val linkedLocalId: Long? = null,
    val isSelfChat: Boolean = false,
) {
    val localId get() = chatInternalId
    val isGroup get() = com.yandex.messaging.internal.entities.ChatFlags.isGroup(flags)
    val isRegularGroup get() = isGroup && !com.yandex.messaging.internal.entities.ChatFlags.isChannel(flags)
    fun isPersonal() = com.yandex.messaging.internal.entities.ChatFlags.isPrivate(flags)

    /** The storage facade's name for the row id. */
    val internalId get() = chatInternalId

    /** Its info as its stored row gives it (only its ids and flags are known). */
    fun toChatInfo(): ChatInfo = ChatInfo.fromEntity(ChatEntity(chatInternalId, chatId, flags = flags))

    companion object {
        internal fun from(chat: ChatInfo): PersistentChat? = PersistentChat(chat.chatInternalId, chat.chatId)
    }
}

/** Ends the subscription when the context's job ends. */
fun Subscription.bindTo(context: CoroutineContext) {
    context[Job]?.invokeOnCompletion { close() }
}
