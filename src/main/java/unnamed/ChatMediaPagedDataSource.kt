/*
 * Pages a chat's image and gallery messages out of cache storage as flat media items. The base
 * class drives paging. This subclass names the message types, reads a storage cursor for each
 * requested range and expands each gallery into one item per image, so a page can hold more items
 * than messages.
 */
package unnamed

import com.yandex.messaging.core.net.entities.RequestMessageType
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.entities.GalleryMessageData
import com.yandex.messaging.internal.entities.ImageMessageData
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.paging.PagingSource
import com.yandex.messaging.paging.chat.ChatPagedDataSource

internal class ChatMediaPagedDataSource(
    chatId: String,
    storage: MessengerCacheStorage,
    userScopeBridge: UserScopeBridge,
    messageBuilder: MessageBuilder
) : ChatPagedDataSource<ChatMediaItem>(chatId, storage, userScopeBridge, messageBuilder, true) {

    /**
     * Passed unchanged to every storage query.
     */
    private val loadLimits = intArrayOf(1, 10)

    fun loadInitial(callback: PagingSource.Callback<ChatMediaItem>) {
        // The first page starts from the newest possible timestamp and asks for 12 messages before
        // it.
        loadBefore(Long.MAX_VALUE, 12, callback)
    }

    override val messageTypes: Array<RequestMessageType>
        get() = arrayOf(RequestMessageType.IMAGE, RequestMessageType.GALLERY)

    override fun queryMessages(
        chat: ChatInfo,
        from: Long,
        to: Long,
        loadSize: Int
    ): List<ChatMediaItem> {
        // use closes the cursor even when mapping throws.
        storage.queryMessagesCursor(
            chat.chatInternalId,
            from,
            to,
            loadSize,
            loadLimits,
            isReversed
        ).use { return mapCursor(it) }
    }

    private fun mapCursor(cursor: MessageCursor): List<ChatMediaItem> {
        val result = ArrayList<ChatMediaItem>()
        for (i in 0 until cursor.count) {
            cursor.moveToPosition(i)
            // Rows without a message ref are skipped.
            val localRef = cursor.getMessageRef() ?: continue
            // Other message data types add nothing.
            when (val messageData = cursor.messageData()) {
                is ImageMessageData -> {
                    result.add(ChatMediaItem.fromImageMessage(localRef, messageData))
                }
                is GalleryMessageData -> {
                    result.addAll(messageData.items.map { item ->
                        ChatMediaItem.fromImage(localRef, item.image)
                    })
                }
            }
        }
        return result
    }
}
