// Stand-in for the chat SDK's OutgoingMessageQueue and the chat backend it sends to (the rest of the maker's
// library; the backend is a server that can't be had). The backend's chats are kept in memory: a chat request
// without a chat id gets one on first use, and a sent message gets the chat's next timestamp with the signed-in
// user ("me") as its author. Each sent message is written into the profile's store through the storage facade
// (MessengerStorageFacade), which tells the cache observer's listeners of that chat. The chat's timeline items are
// read back from that store: the chat as the backend knows it (a member who may write) and its messages' cursor.
// The store, its cache (the facade's owner) and the cache observer are the profile's.
package unnamed

import com.squareup.moshi.Moshi
import com.yandex.messaging.ChatRequest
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
            firstUnseenPosition = null, flags = 0, rights = 1, mute = false, muteMentions = false, isMember = true,
            blocked = false, isSubscriber = false, participantsCount = 2, canCall = false, isAdmin = false,
            isPhoneRequiredForWrite = false, currentProfileId = null, isTransient = false, parentInternalId = null,
            parentMessageTimestamp = null, minMessageTimestamp = 0, lastSeqNo = last, lastMessageTimestamp = last,
        )
    }

    /** The chat's stored messages, oldest first, each row with its history id and text. */
    fun timeline(request: ChatRequest, chatId: String = chatId(request)): MessageCursor {
        val rows = storage.messageStorage.queryMessages(moshi, 0, storage.getOrCreateChatRowId(chatId)).use { c ->
            generateSequence {
                if (c.moveToNext()) MessageCursor(chatId, ServerMessageRef(chatId, c.historyId()), MessageData(JSONObject(c.text()!!).optString("text"))) else null
            }.toList()
        }
        return MessageCursor(chatId, rows = rows)
    }

    /** Tells the listener the chat and its messages now and after each change of that chat. */
    fun observe(request: ChatRequest, listener: (ChatInfo, MessageCursor) -> Unit) {
        val id = chatId(request)
        listener(chatInfo(request, id), timeline(request, id))
        observer.addChatListener(object : CacheObserver.ChatListener {
            override fun onChatViewChanged(chatId: String) {
                if (chatId == id) listener(chatInfo(request, id), timeline(request, id))
            }
        })
    }
}
