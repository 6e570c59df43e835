/*
 * Routes every write to the messenger's local database through one object, which hands each call
 * to a specialised updater for users, chats, members, timelines, settings or restrictions. All of
 * these updaters share one ChangesCollector, and the write methods mark what they touched in it.
 * flushChanges then drains the collector, notifies the chat and thread view updaters, recomputes
 * counters if anything was reported, and flushes the DbConnection. Callers are expected to do
 * their writes first and then call flushChanges. close gives ownership back to cacheStorage and
 * closes the connection only when cacheStorage agrees.
 */
package com.yandex.messaging.internal.storage

import android.content.Context
import com.squareup.moshi.Moshi
import com.yandex.messaging.InitialOrganizationStrategy
import com.yandex.messaging.analytics.OrganizationChangeReporter
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.core.net.entities.ChatMember
import com.yandex.messaging.core.net.entities.ChatMutingsBucket
import com.yandex.messaging.core.net.entities.HiddenPrivateChatsBucket
import com.yandex.messaging.core.net.entities.MiniappsBucket
import com.yandex.messaging.core.net.entities.PersonalUserData
import com.yandex.messaging.core.net.entities.PinnedChatsBucket
import com.yandex.messaging.core.net.entities.PrivacyBucket
import com.yandex.messaging.core.net.entities.RestrictionsBucket
import com.yandex.messaging.core.net.entities.UserData
import com.yandex.messaging.core.net.entities.UserStatusPresetBucket
import com.yandex.messaging.core.net.entities.proto.ChatRole
import com.yandex.messaging.core.net.entities.proto.ShortMessageInfo
import com.yandex.messaging.core.net.entities.proto.message.CustomPayload
import com.yandex.messaging.core.net.entities.proto.message.MessageRef
import com.yandex.messaging.core.net.entities.proto.message.PlainMessage
import com.yandex.messaging.core.net.entities.proto.message.ReducedUserInfo
import com.yandex.messaging.core.net.entities.proto.message.ThreadState
import com.yandex.messaging.core.net.entities.proto.message.UpdateFields
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.domain.statuses.CustomStatusLogger
import com.yandex.messaging.internal.ThreadIds
import com.yandex.messaging.internal.entities.ChatId
import com.yandex.messaging.internal.entities.Message
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.entities.MessageDetentionReason
import com.yandex.messaging.internal.entities.MessageReactions
import com.yandex.messaging.internal.entities.MessageTranslation
import com.yandex.messaging.internal.entities.ReducedMessage
import com.yandex.messaging.internal.entities.RemovedMessageData
import com.yandex.messaging.internal.entities.ReplyData
import com.yandex.messaging.internal.storage.contacts.ContactsStorage
import java.io.Closeable
import unnamed.AnalyticsReporter
import unnamed.BooleanList
import unnamed.CacheOwnerCredentials
import unnamed.ChangeRecord
import unnamed.ChatMemberWriter
import unnamed.ChatSettingsStorage
import unnamed.ChatViewUpdater
import unnamed.DbConnection
import unnamed.DbMessageLogger
import unnamed.ExperimentConfig
import unnamed.ExperimentConfigUtils
import unnamed.FeatureProvider
import unnamed.MarkdownSpanFactoryImpl
import unnamed.PersistentChat
import unnamed.ProtoMetadataConverter
import unnamed.ThreadStateUpdater
import unnamed.UserIdChecker
import unnamed.UserStatusEntity
import unnamed.toPersistentChat

class MessengerStorageFacade internal constructor(
    context: Context,
    ownerCredentials: CacheOwnerCredentials,
    private val cacheStorage: MessengerCacheStorage,
    moshi: Moshi,
    localContactsDbComponent: FeatureProvider<ContactsStorage>,
    appDbComponent: StorageComponent,
    private val chatViewUpdater: ChatViewUpdater,
    private val threadViewUpdater: ThreadStateUpdater,
    textFormatterFactory: MarkdownSpanFactoryImpl,
    userIdChecker: UserIdChecker,
    protoMetadataConverter: ProtoMetadataConverter,
    organizationChangeReporter: OrganizationChangeReporter,
    initialOrganizationStrategy: InitialOrganizationStrategy,
    dbMessageLogger: DbMessageLogger,
    sdkPreferenceStore: SdkPreferenceStore,
    private val experimentConfig: ExperimentConfig,
    customStatusesLogger: CustomStatusLogger,
    analytics: AnalyticsReporter
) : Closeable {

    companion object

    /**
     * The DAOs and the connection are taken from appDbComponent once, at construction, and reused
     * by every call.
     */
    private val chatIndexDao = appDbComponent.chatIndexDao()
    private val chatSyncDao = appDbComponent.chatSyncDao()
    private val messagesDao = appDbComponent.messagesDao()
    private val counterDao = appDbComponent.counterDao()
    private val cacheDao = appDbComponent.cacheDao()
    private val memberDao = appDbComponent.memberDao()
    private val cacheMetaDao = appDbComponent.cacheMetaDao()
    private val dbConnection: DbConnection = appDbComponent.dbConnection()
    /**
     * Every updater below gets this same collector, so changes from any of them are gathered in
     * one place for flushChanges.
     */
    private val changesCollector = ChangesCollector(appDbComponent, dbConnection)
    /**
     * Kotlin runs property initializers in declaration order, so usersUpdater must stay above
     * chatsUpdater and restrictionsUpdater, which receive it.
     */
    private val usersUpdater = UsersUpdater(
        context,
        appDbComponent,
        localContactsDbComponent,
        ownerCredentials,
        protoMetadataConverter,
        userIdChecker,
        moshi,
        changesCollector
    )
    /**
     * Declared before chatsUpdater because chatsUpdater takes it as a constructor argument.
     */
    private val chatMemberWriter = ChatMemberWriter(appDbComponent, changesCollector)
    private val chatsUpdater = ChatsUpdater(
        appDbComponent,
        cacheStorage,
        ownerCredentials,
        protoMetadataConverter,
        usersUpdater,
        chatViewUpdater,
        threadViewUpdater,
        chatMemberWriter,
        changesCollector
    )
    private val timelineUpdater = TimelineUpdater(
        context,
        appDbComponent,
        moshi,
        ownerCredentials,
        textFormatterFactory,
        dbMessageLogger,
        changesCollector,
        analytics,
        experimentConfig
    )

    private val chatSettingsStorage = ChatSettingsStorage(
        appDbComponent,
        cacheStorage,
        initialOrganizationStrategy,
        organizationChangeReporter,
        ownerCredentials,
        sdkPreferenceStore,
        changesCollector,
        customStatusesLogger
    )
    private val restrictionsUpdater = RestrictionsUpdater(appDbComponent, chatViewUpdater, usersUpdater, changesCollector)

    /**
     * Reads the stored counter row, treating a missing row as all zeros, and recomputes the totals
     * from the DAOs. For example, if there were 4 chats and 6 messages before and there are still
     * 4 chats and 6 messages, nothing is written.
     */
    private fun syncCounters() {
        val counter = counterDao.counter
        val prevTotalCount = counter?.totalCount() ?: 0
        val prevTotalUnreadCount = counter?.totalUnreadCount() ?: 0
        val prevMessageCount = counter?.messageCount() ?: 0

        val messageCount = messagesDao.count()
        val messageCountForTotals = messagesDao.count()

        val totalCount = chatSyncDao.count() + messageCountForTotals
        val totalUnreadCount = chatSyncDao.unreadCount() + messageCountForTotals
        // Saves the counters and marks them changed only when at least one of the three values
        // differs, so an unchanged state produces no counter change.
        if (totalCount != prevTotalCount || totalUnreadCount != prevTotalUnreadCount || messageCount != prevMessageCount) {
            counterDao.saveCounters(totalCount, totalUnreadCount, messageCount)
            changesCollector.markCountersChanged()
        }

        // Settings are synced every time this runs, even when the counters were not saved.
        chatSettingsStorage.sync()
    }

    /**
     * A null chatId throws at the !! before anything is written. The member flag is stored first;
     * if the chat has no internal id, the method returns without touching the timeline.
     */
    fun updateMemberFlags(chatId: String?, memberId: Long, flag: Boolean) {
        memberDao.updateFlags(chatId!!, memberId, flag)
        val chatInternalId = chatSyncDao.findChatId(chatId) ?: return
        // The chat is marked changed only when the timeline reports that it applied the flag.
        if (timelineUpdater.updateFlags(chatInternalId, memberId, flag)) {
            changesCollector.markChatChanged(chatInternalId)
        }
    }

    fun applyMessageUpdate(chatInternalId: Long, timestamp: Long, message: ReducedMessage) {
        timelineUpdater.applyMessage(chatInternalId, timestamp, message)
    }

    /**
     * A null change throws at the !! instead of being queued.
     */
    fun enqueueChange(change: ChangeRecord?) {
        dbConnection.enqueue(change!!)
    }

    fun applyMessageReplacement(chatInternalId: Long, oldTimestamp: Long, newMessage: ReducedMessage) {
        timelineUpdater.replaceMessage(chatInternalId, oldTimestamp, newMessage)
    }

    fun notifyChanged(change: Any) {
        changesCollector.markChanged(change)
    }

    fun saveUser(user: UserData) {
        usersUpdater.saveUser(user)
    }

    fun isVersionStored(version: Long): Boolean {
        return chatSettingsStorage.isVersionStored(version)
    }

    /**
     * Public saves always use readOnly = false; saveChatInternal lets the caller choose.
     */
    fun saveChat(chat: ChatData): Long {
        return saveChatInternal(chat, false)
    }

    fun saveReducedUser(user: ReducedUserInfo) {
        usersUpdater.saveReducedUser(user)
    }

    fun saveRestrictions(restrictions: RestrictionsBucket) {
        restrictionsUpdater.save(restrictions)
    }

    fun saveChatInternal(chat: ChatData, readOnly: Boolean): Long {
        return chatsUpdater.saveChat(chat, readOnly)
    }

    fun setChatFlag(chatInternalId: Long, flag: Boolean) {
        chatsUpdater.setChatFlag(chatInternalId, flag)
    }

    /**
     * The language is stored and also recorded in the collector, so listeners can see the new
     * value.
     */
    fun setChatLanguage(chat: PersistentChat, language: String) {
        chatsUpdater.setChatLanguage(chat.internalId, language)
        changesCollector.markChatLanguageChanged(chat.internalId, language)
    }

    fun updateChatCounters(chatInternalId: Long, unreadCount: Long, totalCount: Long, version: Long) {
        chatsUpdater.updateCounters(chatInternalId, unreadCount, totalCount, version)
    }

    fun saveChatMember(chatId: String, member: ChatMember) {
        chatMemberWriter.saveMember(chatId, member)
    }

    fun updateChatSetting(chatInternalId: Long, setting: Long, version: Long) {
        chatsUpdater.updateSetting(chatInternalId, setting, version)
    }

    fun saveMutings(mutings: ChatMutingsBucket) {
        chatsUpdater.saveMutings(mutings)
    }

    /**
     * Returns true only when some message ids follow earliestSeqNo; those ids are marked changed.
     * A null or empty lookup returns false and marks nothing.
     */
    fun applyPendingRefs(chat: PersistentChat, earliestSeqNo: Long): Boolean {
        val ids = timelineUpdater.findMessagesAfter(chat.internalId, earliestSeqNo)
        if (ids.isNullOrEmpty()) {
            return false
        }
        changesCollector.markMessagesChanged(chat.internalId, ids)
        return true
    }

    fun setChatRole(chat: PersistentChat, role: ChatRole, applySettings: Boolean = false) {
        chatMemberWriter.setRole(chat.chatId, chat.internalId, role, applySettings)
    }

    fun setChatRoleById(chatId: String, chatInternalId: Long, role: ChatRole, applySettings: Boolean = false) {
        chatMemberWriter.setRole(chatId, chatInternalId, role, applySettings)
    }

    /**
     * Calls removePhoneUser once for each id in the given set; an empty set does nothing.
     */
    fun removePhoneUsers(keepUserIds: Set<String>) {
        for (userId in keepUserIds) {
            usersUpdater.removePhoneUser(userId)
        }
    }

    fun saveUserWithStatus(user: UserData, status: Int) {
        usersUpdater.saveUserWithStatus(user, status)
    }

    fun saveStatusPresets(presetsBucket: UserStatusPresetBucket) {
        chatSettingsStorage.saveStatusPresets(presetsBucket)
    }

    fun saveUserStatus(userStatus: UserStatusEntity) {
        chatSettingsStorage.saveUserStatus(userStatus)
    }

    fun saveUserData(userData: UserData) {
        usersUpdater.saveUserData(userData)
    }

    /**
     * The chat and the timestamp are marked changed only when applyItems reports that it changed
     * something.
     */
    fun applyItemsUpdate(chatInternalId: Long, timestamp: Long, items: Array<PlainMessage.Item>) {
        if (timelineUpdater.applyItems(chatInternalId, timestamp, items)) {
            changesCollector.markChatChanged(chatInternalId)
            changesCollector.markTimestampChanged(chatInternalId, timestamp)
        }
    }

    /**
     * The timeline is updated first and the chat's own timestamp second.
     */
    fun updateChatTimestamp(chatInternalId: Long, timestamp: Long) {
        timelineUpdater.updateTimeline(chatInternalId, timestamp)
        chatsUpdater.updateTimestamp(chatInternalId, timestamp)
    }

    fun updateChatFromTimestamp(chatInternalId: Long, timestamp: Long) {
        chatsUpdater.updateFromTimestamp(chatInternalId, timestamp)
    }

    /**
     * After the chat is deleted, its language entry in the collector is marked changed to null.
     */
    fun deleteChat(chat: PersistentChat) {
        chatsUpdater.deleteChat(chat.internalId)
        changesCollector.markChatLanguageChanged(chat.internalId, null)
    }

    /**
     * Same pattern as applyItemsUpdate: chat and timestamp are marked only when the file update
     * reports a change.
     */
    fun applyFileUpdate(chatInternalId: Long, timestamp: Long, fileId: String) {
        if (timelineUpdater.applyFileUpdate(chatInternalId, timestamp, fileId)) {
            changesCollector.markChatChanged(chatInternalId)
            changesCollector.markTimestampChanged(chatInternalId, timestamp)
        }
    }

    /**
     * The chat is marked changed only when the delete reports that it removed something.
     */
    fun applyMessageDelete(chatInternalId: Long, messageId: String) {
        if (timelineUpdater.deleteMessage(chatInternalId, messageId)) {
            changesCollector.markChatChanged(chatInternalId)
        }
    }

    /**
     * Saves the message's referenced users, handles the extra work for removed messages, stores
     * the message through the timeline and then records chat, message and thread changes. The
     * result of timelineUpdater.saveMessage is returned unchanged, and a value of zero or more is
     * treated as a stored message.
     */
    fun saveMessage(chat: PersistentChat, message: Message, applySettings: Boolean): Long {
        val users = message.reducedUsers
        if (users != null) {
            usersUpdater.saveReducedUsers(users)
        }
        val user = message.reducedUserInfo
        if (user != null) {
            usersUpdater.saveReducedUser(user)
        }
        val customFromUser = message.customFromUserInfo
        if (customFromUser != null) {
            // A custom sender gets a user id built from the author and its display data
            customFromUser.userId = message.authorId + customFromUser.avatarId + customFromUser.displayName
            usersUpdater.saveCustomFromUser(customFromUser)
        }
        val lastRead = chatIndexDao.getLastRemoved(chat.internalId)
        val data = message.data
        // For a removed message, the chat is marked changed when the stored last-removed value
        // exists and is older than the message timestamp. If the message has a thread ref, that
        // thread is marked changed and its thread state is removed before the timeline save.
        if (data is RemovedMessageData) {
            if (lastRead != null && lastRead < message.timestamp) {
                changesCollector.markChatChanged(chat.internalId)
            }
            val threadInternalId = messagesDao.getThreadRef(chat.internalId, message.timestamp)
            if (threadInternalId != null) {
                changesCollector.markChatChanged(threadInternalId.getInternalId())
                threadViewUpdater.removeThreadState(threadInternalId.getInternalId())
            }
        }
        val result = timelineUpdater.saveMessage(chat, message, applySettings)
        // The first matching branch wins. A removed message reports removed messages even when it
        // also carries a translation. Otherwise a translation reports translation changes, and
        // otherwise a stored message reports the messages after its timestamp.
        if (ExperimentConfigUtils.isTranslationEnabled(experimentConfig)) {
            val translation = message.translation
            val affected = when {
                message.data is RemovedMessageData -> {
                    timelineUpdater.getRemovedMessages(chat.internalId, message.timestamp)
                }
                translation != null -> {
                    timelineUpdater.getTranslationChanges(chat.internalId, translation)
                }
                result >= 0 -> {
                    timelineUpdater.findMessagesAfter(chat.internalId, message.timestamp)
                }
                else -> null
            }
            if (affected != null) {
                changesCollector.markMessagesChanged(chat.internalId, affected)
            }
        }
        // The chat is marked changed only when the timeline save returned zero or more.
        if (result >= 0) {
            changesCollector.markChatChanged(chat.internalId)
        }

        // The thread id is derived from the chat id together with the message timestamp.
        val messageId = ChatId.fromString(chat.chatId)
        val threadState = message.threadState
        if (threadState != null) {
            chatsUpdater.saveThreadState(chat.internalId, messageId.forThread(message.timestamp).threadId(), threadState)
        }
        // The chat's message state is updated even when the save result was negative.
        chatsUpdater.updateChatMessage(chat.internalId, message)
        return result
    }

    /**
     * When releaseOwner returns false, the method returns and the connection stays open.
     */
    override fun close() {
        if (!cacheStorage.releaseOwner(this)) {
            return
        }
        dbConnection.close()
    }

    /**
     * Exposes the same collector that every updater writes to, so outside code can add changes
     * that the next flushChanges will pick up.
     */
    val changesCollectorForTransaction: ChangesCollector
        get() = changesCollector

    fun saveMessageDefault(chat: PersistentChat, message: Message) {
        saveMessage(chat, message, false)
    }

    fun notifyChatsChanged(chatIds: List<Long>) {
        changesCollector.markChatsChanged(chatIds)
    }

    fun applyMessageDetention(chatInternalId: Long, messageId: String, @MessageDetentionReason reason: Int) {
        if (timelineUpdater.detainMessage(chatInternalId, messageId, reason)) {
            changesCollector.markChatChanged(chatInternalId)
        }
    }

    /**
     * The internal id is fetched, or created if missing, before the chat ref lookup. If no ref
     * exists, the message is not saved and nothing is reported.
     */
    fun saveMessageToChat(message: Message) {
        val chatId = message.chatId
        chatIndexDao.getChatRef(getChatInternalId(chatId, ""))?.let { entry ->
            saveMessageDefault(entry.toPersistentChat(), message)
        }
    }

    fun clearPending() {
        chatsUpdater.resetAll()
    }

    fun updateChatState(chatId: String, pending: Boolean = false) {
        chatsUpdater.setChatState(chatId, pending)
    }

    /**
     * Returns early when the chat id has no internal id. The timeline variant runs only when
     * applyMessageRefData returns false, and if both return false nothing is marked.
     */
    fun applyMessageRef(ref: MessageRef, data: MessageData) {
        val chatInternalId = chatIndexDao.getChatInternalIdOrNull(ref.chatId) ?: return
        if (!timelineUpdater.applyMessageRefData(chatInternalId, ref.timestamp, data) &&
            !timelineUpdater.applyMessageRefTimeline(ref.chatId, chatInternalId, ref.timestamp, data)
        ) {
            return
        }
        changesCollector.markChatChanged(chatInternalId)
        changesCollector.markTimestampChanged(chatInternalId, ref.timestamp)
    }

    /**
     * The order matters: chats may be reset first, then changes are collected and dispatched,
     * counters are synced, and the connection is flushed last.
     */
    fun flushChanges() {
        val status = cacheDao.status
        // A reset happens only for these two cache status values, before any changes are
        // collected.
        if ("U" == status || "Lu" == status) {
            chatsUpdater.resetChats()
        }
        val chatsToNotify = BooleanList<Boolean>()
        val threadsToNotify = BooleanList<Boolean>()
        // Fills both lists from the collector, one with chats to notify and one with threads to
        // notify.
        changesCollector.collectChanges(chatsToNotify, threadsToNotify)
        val chatsSize = chatsToNotify.size()
        for (i in 0 until chatsSize) {
            chatViewUpdater.notifyChatUpdated(chatsToNotify.get(i))
        }
        val threadsSize = threadsToNotify.size()
        for (i in 0 until threadsSize) {
            threadViewUpdater.updateThread(threadsToNotify.get(i))
        }
        // Counters are recomputed only when at least one chat or thread was notified.
        if (!chatsToNotify.isEmpty || !threadsToNotify.isEmpty) {
            syncCounters()
        }
        // Flushes on every call, even when there was nothing to notify.
        dbConnection.flush()
    }

    fun deleteChatById(chatInternalId: Long) {
        chatsUpdater.removeChat(chatInternalId)
    }

    fun clearChatData(chatInternalId: Long) {
        chatSettingsStorage.clearChatData(chatInternalId)
    }

    /**
     * Returns the timeline's own result, and this facade marks nothing in the collector for it.
     */
    fun applyReactions(chatInternalId: Long, messageTimestamp: Long, reactionVersion: Long, reactions: MessageReactions?): Boolean {
        return timelineUpdater.applyReactions(chatInternalId, messageTimestamp, reactionVersion, reactions)
    }

    fun clearChatSettings(chatInternalId: Long) {
        chatSettingsStorage.clearChatSettings(chatInternalId)
    }

    fun saveThreadState(chatInternalId: Long, chatId: String, messageTimestamp: Long, threadState: ThreadState) {
        chatsUpdater.saveThreadState(
            chatInternalId,
            ThreadIds.fromParent(chatId, messageTimestamp),
            threadState
        )
    }

    /**
     * Does nothing while translation is disabled by the experiment config. It also skips
     * translations whose key seqNo is not newer than the stored last-translation seqNo: with a
     * stored value of 5, seqNo 5 is skipped and 6 is applied.
     */
    fun saveTranslation(chat: PersistentChat, translation: MessageTranslation) {
        if (!ExperimentConfigUtils.isTranslationEnabled(experimentConfig)) {
            return
        }

        val syncedSeqNo = chatIndexDao.getLastTranslationSeqNo(chat.internalId)
        if (syncedSeqNo != null && translation.getKey().getSeqNo() <= syncedSeqNo) {
            return
        }

        timelineUpdater.getTranslationChanges(chat.internalId, translation)?.let { changes ->
            changesCollector.markMessagesChanged(chat.internalId, changes)
        }
    }

    fun removeOrganizationData(chatInternalId: Long) {
        chatSettingsStorage.removeOrganizationData(chatInternalId)
    }

    /**
     * Miniapps are saved only when the experiment config enables them, and otherwise the bucket is
     * ignored.
     */
    fun saveMiniapps(miniappsBucket: MiniappsBucket) {
        if (!ExperimentConfigUtils.isMiniappsEnabled(experimentConfig)) {
            return
        }
        chatSettingsStorage.saveMiniapps(miniappsBucket)
    }

    fun deleteOrganizationData(chatInternalId: Long) {
        chatSettingsStorage.deleteOrganizationData(chatInternalId)
    }

    /**
     * Syncs only when the stored synced timestamp is below the target. For example, a synced value
     * of 100 and a target of 100 return at once, while 90 and 100 sync the range from 90 to 100.
     */
    fun syncMessageRange(chatInternalId: Long, targetTimestamp: Long) {
        val fromTimestamp = chatsUpdater.getSyncedTimestamp(chatInternalId, targetTimestamp)
        if (fromTimestamp >= targetTimestamp) {
            return
        }
        timelineUpdater.syncRange(chatInternalId, fromTimestamp, targetTimestamp)
    }

    fun applyShortMessageInfo(chatInternalId: Long, messageId: String, info: ShortMessageInfo): Boolean {
        return timelineUpdater.applyShortInfo(chatInternalId, messageId, info)
    }

    fun saveMessageContent(
        chat: PersistentChat,
        timestamp: Long,
        messageId: String?,
        frc: Double,
        data: MessageData,
        replyData: ReplyData?,
        payload: CustomPayload?,
        withMessage: Boolean,
        updatedText: String?
    ) {
        // The chat is marked changed after every content save, without checking what the timeline
        // did.
        timelineUpdater.saveMessageContent(chat, timestamp, messageId, frc, data, replyData, payload, withMessage, updatedText)
        changesCollector.markChatChanged(chat.internalId)
    }

    fun updateChatLastRead(chatInternalId: Long, timestamp: Long) {
        chatsUpdater.updateLastRead(chatInternalId, timestamp)
    }

    /**
     * Returns the existing internal id or creates one, passing reason through to chatsUpdater.
     */
    fun getChatInternalId(chatId: String, reason: String): Long {
        return chatsUpdater.getOrCreateChatInternalId(chatId, reason)
    }

    fun applyMessageUpdateFields(chatInternalId: Long, messageSeqNo: Long, fields: UpdateFields) {
        timelineUpdater.applyUpdateFields(chatInternalId, messageSeqNo, fields)
    }

    fun savePersonalUser(user: PersonalUserData) {
        chatSettingsStorage.savePersonalUser(user)
    }

    fun savePinnedChats(bucket: PinnedChatsBucket) {
        chatSettingsStorage.savePinnedChats(bucket)
    }

    fun setChatPinnedState(chatId: String, pinned: Boolean) {
        chatSettingsStorage.setChatPinnedState(chatId, pinned)
    }

    fun saveHiddenChats(newBucket: HiddenPrivateChatsBucket) {
        chatSettingsStorage.saveHiddenChats(newBucket)
    }

    fun savePrivacy(privacyBucket: PrivacyBucket) {
        chatSettingsStorage.savePrivacy(privacyBucket)
    }
}
