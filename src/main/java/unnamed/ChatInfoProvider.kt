/*
 * Exposes chat details for one persistent chat. It reads name, ids and preview directly from the
 * chat. It looks up names and avatars in the storage component, and uses the cache storage to
 * decide whether a display name should be hidden. Every value is fetched on each call, not stored.
 */
package unnamed

import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent

class ChatInfoProvider(
    private val persistentChat: PersistentChat,
    private val appDatabase: StorageComponent,
    private val cacheStorage: MessengerCacheStorage,
    private val experimentConfig: ExperimentConfig
) {

    val chatName: String?
        get() = persistentChat.name

    /**
     * Uses isPersonal, which differs from isPrivateChat below. Non-personal chats return null
     * without touching the database.
     */
    fun getOtherUserName(): String? {
        if (!persistentChat.isPersonal()) {
            return null
        }
        return appDatabase.chatNames().otherUserName(persistentChat.localId)
    }

    val chatId: String
        get() = persistentChat.chatId

    val chatLocalId: Long
        get() = persistentChat.localId

    /**
     * Returns null without a database query when the chat avatar experiment is off.
     */
    fun getChatAvatarUrl(): String? {
        return if (ExperimentConfigUtils.isChatAvatarEnabled(experimentConfig)) {
            appDatabase.chatAvatars().avatarUrl(persistentChat.localId)
        } else null
    }

    fun getChatPreview(): String? {
        return ChatPreviewFormatter.format(persistentChat)
    }

    fun getDisplayNameFromDb(): String? {
        if (!isPrivateChat()) {
            return null
        }
        // A linked chat's id takes precedence. The chat's own localId is used only when
        // linkedLocalId is null.
        return appDatabase.chatNames().displayName(persistentChat.linkedLocalId ?: persistentChat.localId)
    }

    /**
     * Adds a history visibility check over getDisplayNameFromDb: a hidden history yields null even
     * when a name is stored.
     */
    fun getDisplayName(): String? {
        if (!isPrivateChat()) {
            return null
        }
        val histrory = cacheStorage.chatHistory(persistentChat.localId)
        return if (histrory.isHidden()) {
            null
        } else {
            getDisplayNameFromDb()
        }
    }

    /**
     * A chat is private when it is neither a group nor a self chat.
     */
    fun isPrivateChat() = !persistentChat.isGroup && !persistentChat.isSelfChat

    /**
     * A channel is a group that is neither a self chat nor a regular group.
     */
    fun isChannel() = persistentChat.isGroup && !persistentChat.isSelfChat && !persistentChat.isRegularGroup

    /**
     * Pairs this chat's server id with the given timestamp.
     */
    fun createMessageRef(timestamp: Long) = ServerMessageRef(chatId, timestamp)
}
