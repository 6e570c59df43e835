// Stand-in for the chat SDK's OutgoingMessageQueue and the chat backend it sends to (the rest of the maker's
// library; the backend is a server that can't be had). The backend's chats are kept in memory: a chat request
// without a chat id gets one on first use, and a sent message gets the chat's next timestamp with the signed-in
// user ("me") as its author. Each sent message is written into the profile's store through the storage facade
// (MessengerStorageFacade), which tells the cache observer's listeners of that chat. The chat's timeline items are
// read back from that store: the chat as the backend knows it and its messages' cursor. Each chat keeps the user's
// rights and role in it, as given (by default a member who may write: rights bit 1, role "U").
// The store, its cache (the facade's owner) and the cache observer are the profile's.
package unnamed

import com.squareup.moshi.Moshi
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.formatting.MessageSpan
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.Message
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import org.json.JSONObject

class OutgoingMessageQueue(
    private val cache: MessengerCacheStorage,
    private val storage: StorageComponent,
    private val observer: CacheObserver,
) {
    private val moshi = Moshi.Builder().build()
    private val chatIds = mutableMapOf<ChatRequest, String>()
    /** The last timestamp the backend gave in each chat. */
    private val lastTimestamps = mutableMapOf<String, Long>()

    /** The signed-in user's rights and role in each chat, by chat id, where given. */
    private val members = mutableMapOf<String, Pair<Int, String?>>()

    fun putMember(request: ChatRequest, rights: Int, role: String?) {
        members[chatId(request)] = rights to role
    }

    fun role(request: ChatRequest): String? = members[chatId(request)].let { if (it == null) "U" else it.second }

    fun chatId(request: ChatRequest): String = chatIds.getOrPut(request) { request.chatId ?: "0/0/local-${chatIds.size + 1}" }

    fun send(request: ChatRequest, text: String) {
        val chatId = chatId(request)
        val message = Message(chatId, (lastTimestamps[chatId] ?: 0) + 1, "me", MessageData(text))
        lastTimestamps[chatId] = message.timestamp
        cache.doWithTransaction { saveMessageToChat(message) }
    }

    fun chatInfo(request: ChatRequest, chatId: String = chatId(request)): ChatInfo {
        val last = lastTimestamps[chatId] ?: 0
        return ChatInfo(
            chatInternalId = storage.getOrCreateChatRowId(chatId), chatId = chatId, url = null, unseenCount = 0,
            addresseeId = (request as? com.yandex.messaging.PrivateChatRequest)?.userId, averageResponseTime = null,
            firstUnseenPosition = null, flags = 0, rights = members[chatId]?.first ?: 1, mute = false, muteMentions = false, isMember = true,
            blocked = false, isSubscriber = false, participantsCount = 2, canCall = false, isAdmin = false,
            isPhoneRequiredForWrite = false, currentProfileId = null, isTransient = false, parentInternalId = null,
            parentMessageTimestamp = null, minMessageTimestamp = 0, lastSeqNo = last, lastMessageTimestamp = last,
        )
    }

    /** A stored message's text and its text spans (links). */
    private fun data(stored: JSONObject) = MessageData(stored.optString("text")).apply {
        textSpans = stored.optJSONArray("spans")?.let { spans ->
            List(spans.length()) { spans.getJSONObject(it).run { MessageSpan(getInt("start"), getInt("end"), getInt("flags"), getString("uri")) } }
        }
    }

    /** The chat's stored messages, oldest first, each row with its history id, text and links. */
    fun timeline(request: ChatRequest, chatId: String = chatId(request)): MessageCursor {
        val rows = storage.messageStorage.queryMessages(moshi, 0, storage.getOrCreateChatRowId(chatId)).use { c ->
            generateSequence {
                if (c.moveToNext()) MessageCursor(chatId, ServerMessageRef(chatId, c.historyId()), data(JSONObject(c.text()!!))) else null
            }.toList()
        }
        return MessageCursor(chatId, rows = rows)
    }

    /**
     * Tells the listener the chat and its messages now and after each change of that chat; the cursor given before
     * is closed once the listener has the new one.
     */
    fun observe(request: ChatRequest, listener: (ChatInfo, MessageCursor) -> Unit) {
        val id = chatId(request)
        var given: MessageCursor? = null
        fun tell() {
            val messages = timeline(request, id)
            listener(chatInfo(request, id), messages)
            given?.close()
            given = messages
        }
        tell()
        observer.addChatListener(object : CacheObserver.ChatListener {
            override fun onChatViewChanged(chatId: String) {
                if (chatId == id) tell()
            }
        })
    }
}
