/*
 * Holds a snapshot of one chat's state and derives convenience values from its flag bits and chat
 * id when the instance is built. Most boolean properties are computed once, from flags through
 * ChatFlags or from chatId through ChatNamespaces, and then stay fixed for the life of the
 * instance. fromEntity builds an instance from a stored ChatEntity. threadRef and
 * getServerMessageRef turn the stored ids into message references. The init block checks that
 * membership and subscription are never both set, and that a support-bot chat is also a bot chat.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.entities.ChatFlags
import com.yandex.messaging.internal.entities.ChatId
import com.yandex.messaging.internal.entities.ChatNamespaces
import unnamed.Assertions
import unnamed.ChatEntity
import unnamed.ChatIds
import unnamed.ChatKeys

data class ChatInfo(
    @JvmField val chatInternalId: Long,
    @JvmField val chatId: String,
    @JvmField val url: String?,
    @JvmField val unseenCount: Int,
    @JvmField val addresseeId: String?,
    @JvmField val averageResponseTime: Long?,
    @JvmField val firstUnseenPosition: Int?,
    @JvmField val flags: Long,
    @JvmField val rights: Int,
    @JvmField val mute: Boolean,
    @JvmField val muteMentions: Boolean,
    @JvmField val isMember: Boolean,
    @JvmField val blocked: Boolean,
    @JvmField val isSubscriber: Boolean,
    @JvmField val participantsCount: Int,
    @JvmField val canCall: Boolean,
    @JvmField val isAdmin: Boolean,
    @JvmField val isPhoneRequiredForWrite: Boolean,
    @JvmField val currentProfileId: String?,
    @JvmField val isTransient: Boolean,
    @JvmField val parentInternalId: Long?,
    @JvmField val parentMessageTimestamp: Long?,
    @JvmField val minMessageTimestamp: Long,
    @JvmField val totalCount: Int = 0,
    @JvmField val lastSeqNo: Long,
    @JvmField val lastMessageTimestamp: Long,
) {

    @JvmField
    val isChannel = ChatFlags.isChannel(flags)
    @JvmField
    val isGroup = ChatFlags.isGroup(flags)
    val isHidden = ChatFlags.isHidden(flags)
    @JvmField
    val isChatWithBot = ChatFlags.isChatWithBot(flags)
    @JvmField
    val isChatWithSupportBot = ChatFlags.isChatWithSupportBot(flags)
    @JvmField
    val isPublic = ChatFlags.isPublic(flags)
    @JvmField
    val isSavedMessages = ChatFlags.isSavedMessages(flags)
    @JvmField
    val isReadOnly = ChatFlags.isReadOnly(flags)
    @JvmField
    val isSecretNamespace = ChatNamespaces.isSecret(chatId)
    @JvmField
    val hasParentMessage = parentMessageTimestamp != null
    @JvmField
    val isPrivate = ChatFlags.isPrivate(flags)
    /**
     * Either kind of membership counts, and init asserts that the two are never both true.
     */
    val hasMembership = isMember || isSubscriber
    val isNotChannel = !isChannel
    val isServiceNamespace = ChatNamespaces.isService(chatId)
    /**
     * ChatKeys.keyFor receives this before namespaceCode, chatRequest and hasPositiveSeqNoFlag are
     * assigned, because properties are initialized in declaration order.
     */
    val chatKey = ChatKeys.keyFor(this)
    val namespaceCode: Int = ChatNamespaces.namespaceOf(chatId)
    /**
     * The request is built on first access and the same object is reused after that.
     */
    val chatRequest: ExistingChatRequest by lazy {
        ChatIds.existingChatRequest(chatId)
    }
    /**
     * True only when lastSeqNo is 1 or more. A lastSeqNo of 0 gives false.
     */
    val hasPositiveSeqNoFlag = lastSeqNo > 0

    init {
        Assertions.assertFalse(isMember && isSubscriber)

        if (isChatWithSupportBot) {
            // The check runs only when assertions are enabled. When they are disabled, a
            // support-bot flag without the bot flag is accepted without complaint.
            if (!Assertions.isDisabled() && !isChatWithBot) {
                Assertions.fail("isChatWithSupportBot can not be true while isChatWithBot property is false")
            }
        }
    }

    // Present only for thread chats, where both parent values are known.
    val threadRef: ThreadRef?
        get() = if (parentInternalId != null && parentMessageTimestamp != null) {
            ThreadRef(parentInternalId, parentMessageTimestamp, chatId)
        } else {
            null
        }

    fun getServerMessageRef(
        timestamp: Long,
    ): ServerMessageRef {
        return ServerMessageRef(chatId, timestamp)
    }

    companion object {
        fun fromEntity(entity: ChatEntity): ChatInfo {
            // Both parent values are passed as null, so threadRef is always null for instances
            // built here. totalCount is set to 0 regardless of the entity.
            return ChatInfo(
                entity.chatInternalId,
                entity.chatId,
                entity.url,
                entity.unseenCount,
                entity.addresseeId,
                entity.averageResponseTime,
                entity.firstUnseenPosition,
                entity.flags,
                entity.rights,
                entity.mute,
                entity.muteMentions,
                entity.isMember,
                entity.blocked,
                entity.isSubscriber,
                entity.participantsCount,
                entity.canCall,
                entity.isAdmin,
                entity.isPhoneRequiredForWrite,
                entity.currentProfileId,
                entity.isTransient,
                null,
                null,
                entity.minMessageTimestamp,
                0,
                entity.lastSeqNo,
                entity.lastMessageTimestamp,
            )
        }
    }

    /**
     * Parses the thread chat id with ChatId.ThreadId. messageRef then points at the message with
     * the given timestamp in the parent chat, not in the thread chat itself.
     */
    class ThreadRef(
        val internalId: Long,
        private val messageTimestamp: Long,
        private val threadChatId: String,
    ) {
        private val threadId = ChatId.ThreadId(threadChatId)
        private val threadServerId = threadId.parentChatId.id
        val messageRef = ServerMessageRef(threadId.parentChatId.id, messageTimestamp)
    }

    // Read by InputDispatcher: flag bits as the chat's other kinds are.
    val allowsWritingWithoutAuth get() = ChatFlags.allowsWritingWithoutAuth(flags)

    fun isGuestChat() = ChatFlags.isGuest(flags)

    // The names that the timeline menu and toolbar read.
    fun hasMembershipFlag() = hasMembership
    val isSystemChat get() = isServiceNamespace
    val isPersonal get() = isPrivate
    // Read by the media pages: a transient chat is not on the server yet.
    val isLocalOnly get() = isTransient
    // Read by the message view model factory: an admin's rights are extended, threads are open in
    // a group that can be written to, and a blocked chat is restricted.
    val hasExtendedRights get() = isAdmin
    val threadsAllowed get() = isGroup && !isReadOnly
    fun isRestricted() = blocked
    // Read by contact info: saved messages can't be muted.
    val isMuteUnavailable get() = isSavedMessages
}

