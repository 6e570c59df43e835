/*
 * Builds a MessageViewModel for one timeline entry. It loads the chat's cached info, derives
 * permission flags from chat rights, the user role, experiment flags and the environment, then
 * visits the local message to fill the model. Only a regular message sets action refs: each one is
 * set to the server ref when the action is permitted, and to null otherwise. Date, removed, tech
 * and unsupported entries only mark the model hidden. Reactions are reported shown or hidden on
 * every build, and thread-related refs are set through applyServerRefs and isUnreadBefore.
 */
package unnamed

import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.core.net.entities.PersonalUserData
import com.yandex.messaging.core.net.entities.proto.message.MessageRef
import com.yandex.messaging.data.PendingStarsStorage
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.internal.ChatIdMapper
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.MessageMenuActions
import com.yandex.messaging.internal.MessageViewModel
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.ChatId
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.entities.MessageReactions
import com.yandex.messaging.internal.entities.PollMessageData
import com.yandex.messaging.internal.entities.RemovedMessageData
import com.yandex.messaging.internal.entities.StickerMessageData
import com.yandex.messaging.internal.entities.TechBaseMessage
import com.yandex.messaging.internal.entities.UnsupportedMessageData
import com.yandex.messaging.internal.entities.VoiceMessageData
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.chats.ChatRightsFlag

import java.util.Date

class MessageViewModelFactory(
    private val timelineContext: ChatInfoProvider,
    private val timelineReader: TimelineReader,
    private val pinnedMessageReader: PinnedMessageReader,
    private val cacheStorage: MessengerCacheStorage,
    private val messengerEnvironment: MessengerEnvironment,
    private val experimentConfig: ExperimentConfig,
    private val externalOperationsEnabler: ExternalOperationsEnabler,
    private val chatBackendConfigReader: ChatBackendConfigReader,
    private val pendingStarsStorage: PendingStarsStorage,
    private val threadChatConfig: ChatRestrictionChecker,
    private val sdkPreferenceStore: SdkPreferenceStore,
    private val publicReactionsFeatureToggle: PublicReactionsFeatureToggle,
    private val publicReactionsReporter: MessageReactionsReporter
) {

    /**
     * First gate in isExternalOperationAllowed; returning false removes reply refs whatever the
     * chat's restrictions.
     */
    interface ExternalOperationsEnabler {
        fun isEnabledFor(data: MessageData): Boolean
    }

    /**
     * The ref must not be null, because !! throws before the lookup. Returns null when the
     * timeline has no such message. A null server ref reaches buildItem as null, so every
     * ref-based action stays null.
     */
    fun createForLocalRef(messageRef: LocalMessageRef?): MessageViewModel? {
        val localMessage = timelineReader.findMessage(messageRef!!) ?: return null
        val serverMessageRef = timelineReader.findServerRef(messageRef)
        val chatInfo = cacheStorage.loadChatInfo(timelineContext.chatLocalId)
        return buildItem(serverMessageRef?.copy(chatId = chatInfo.chatId), localMessage, chatInfo)
    }

    /**
     * Never returns null, since the caller supplies the message itself.
     */
    fun createForServerRef(containerServerRef: ServerMessageRef?, localMessage: LocalMessage): MessageViewModel {
        val chatInfo = cacheStorage.loadChatInfo(timelineContext.chatLocalId)
        // The copy swaps in the cached chat's chatId, so links, reporting and thread lookups use
        // the id from cache storage.
        return buildItem(containerServerRef?.copy(chatId = chatInfo.chatId), localMessage, chatInfo)
    }

    fun buildItem(serverRef: ServerMessageRef?, localMessage: LocalMessage, chatInfo: ChatInfo): MessageViewModel {
        val rights = ChatRights.Factory.from(chatInfo.rights)
        val orgOnlySharing = experimentConfig.isEnabled(MessagingFlags.orgOnlySharing)
        val isPrimaryOrganization = sdkPreferenceStore.organization() == PersonalUserData.Organization.PRIMARY
        val sharingEnabled = messengerEnvironment.isTextSharingEnabled()
        // Example: in a channel with sharing enabled, orgOnlySharing on and a non-primary
        // organization, the result is false. Turning orgOnlySharing off makes it true.
        val canShareText = timelineContext.isChannel() && sharingEnabled && (isPrimaryOrganization || !orgOnlySharing)
        // Write permission also requires the current user role to be "U".
        val canWrite = rights.has(ChatRightsFlag.Write) && hasUserRole()
        val canWriteAndModerate = canWrite && rights.isModerator()
        // Being admin alone is enough here, unlike canWriteAndModerate, which needs write rights
        // and moderator status together.
        val canModerate = chatInfo.isAdmin || rights.isModerator()
        val canReply = canWrite && !chatInfo.blocked
        val isSecretAdmin = chatInfo.isSecretNamespace && chatInfo.isAdmin
        val canPin = (rights.has(ChatRightsFlag.PinMessage) || chatInfo.hasExtendedRights) && hasUserRole()
        // A message without a server ref is never treated as pinned.
        val isPinned = serverRef != null && serverRef == pinnedMessageReader.pinnedRef()
        val messageLink = buildMessageLink(serverRef)
        val messageViewModel = MessageViewModel()
        // Only onMessage fills in actions; all other entry kinds just hide the model.
        localMessage.accept(object : MessageVisitor<Unit> {
            private fun isExternalAllowed(data: MessageData): Boolean {
                return isExternalOperationAllowed(chatInfo, data)
            }

            private fun isVoice(data: MessageData): Boolean {
                // Returns true for every data that is not VoiceMessageData; the result feeds
                // notVoice, which gates deletion.
                return data !is VoiceMessageData
            }

            private fun isPollAllowed(data: MessageData): Boolean {
                // Poll messages are allowed only under the pollsEnabled flag; every other type
                // passes.
                return if (data is PollMessageData) experimentConfig.isEnabled(MessagingFlags.pollsEnabled) else true
            }

            override fun onMessage(dataWrapper: MessageRecord<out MessageData>, isTimeVisible: Boolean) {
                val data = dataWrapper.getData()
                val isDeleted = dataWrapper.isDeleted()
                val isSending = dataWrapper.isSending()
                val isLocal = dataWrapper.isLocal()
                val notVoice = isVoice(data)
                val externalAllowed = isExternalAllowed(data)
                val canReplyExternal = externalAllowed && isSending
                val canForwardMessage = isPollAllowed(data) && isSending
                val isPoll = data is PollMessageData
                val reactionsEnabled = chatBackendConfigReader.isPublicReactionsEnabled()
                val reactions: MessageReactions? = data.reactions
                // Example: with sumCount 3 but recentUserReactionsCount 0, reactions are hidden
                // and reportHidden is called.
                val showReactions = reactionsEnabled && publicReactionsFeatureToggle.isEnabled() &&
                    reactions != null && reactions.sumCount != 0 && reactions.recentUserReactionsCount != 0
                // Each build reports the message exactly once, either as hidden or as shown.
                if (!showReactions) {
                    publicReactionsReporter.reportHidden(
                        chatInfo.chatId,
                        serverRef?.timestamp,
                        reactionsEnabled,
                        publicReactionsFeatureToggle.isEnabled(),
                        data
                    )
                } else {
                    publicReactionsReporter.reportShown(chatInfo.chatId, serverRef?.timestamp, data)
                }
                // Precedence runs deleted first, then local, then default.
                messageViewModel.setBehaviour(
                    if (isDeleted) MessageMenuActions.MessageActionsBehaviour.FORWARDED
                    else if (isLocal) MessageMenuActions.MessageActionsBehaviour.HAS_FORWARDS
                    else MessageMenuActions.MessageActionsBehaviour.DEFAULT
                )
                val linkHidden = chatBackendConfigReader.isMessageLinkHidden()
                // The seen state is set only when stars apply. A pending star stored for this chat
                // and history id overrides the record's own seen value.
                if (chatBackendConfigReader.isStarsEnabled() && canWrite && isSending &&
                    data !is StickerMessageData && ChatRights.Factory.from(chatInfo.rights).canStar()
                ) {
                    val messageRef = MessageRef.make(chatInfo.chatId, dataWrapper.getTimestamp())
                    val pending = pendingStarsStorage.findPending(messageRef)
                    messageViewModel.setSeen(pending ?: dataWrapper.getSeen())
                } else {
                    messageViewModel.setSeen(null)
                }
                messageViewModel.setAuthorId(data.authorId())
                val historyId = dataWrapper.getTimestamp()
                // Deleted messages get a ref that also carries the sender and the update time; all
                // others are keyed by historyId alone.
                messageViewModel.setLocalRef(
                    if (isDeleted) LocalMessageRef.fromTimestampAndChat(historyId, dataWrapper.getSenderId(), dataWrapper.getUpdateTime())
                    else LocalMessageRef.fromTimestamp(historyId)
                )
                // The server ref and the reaction count are exposed only while reactions are
                // shown; otherwise they are null and 0.
                messageViewModel.setServerRef(if (showReactions) serverRef else null)
                val reactionsCount = if (showReactions) data.reactions?.sumCount else null
                messageViewModel.setReactionsCount(reactionsCount ?: 0)
                // With a null server ref, applyServerRefs leaves the unread and pinned refs unset.
                applyServerRefs(serverRef, isSending, chatInfo, messageViewModel, rights)
                messageViewModel.setHasParentMessage(chatInfo.hasParentMessage)
                // The branches differ in several ways. Reply needs isSending only in this branch.
                // Pin-ref needs canModerate here but isAdmin below. Delete needs
                // canWriteAndModerate here but isSecretAdmin below. Quote text, the secret flag
                // and canAnswer are set only in the else branch.
                if (isTimeVisible) {
                    messageViewModel.setReplyToRef(if (canReplyExternal) serverRef else null)
                    messageViewModel.setCanForwardRef(if (canForwardMessage && canReply && !isDeleted) serverRef else null)
                    messageViewModel.setCanPinRef(if (isSending && canModerate) serverRef else null)
                    messageViewModel.setPinActionRef(
                        if (canPin && !data.hiddenByModeration && !isDeleted && !isPinned) serverRef else null
                    )
                    messageViewModel.setCanDeleteRef(
                        if (notVoice && canWriteAndModerate && !isDeleted && !isPoll) serverRef else null
                    )
                } else {
                    val text = dataWrapper.getText()
                    val externalAllowedForReply = isExternalAllowed(data)
                    messageViewModel.setQuoteText(if (canShareText) text else null)
                    messageViewModel.setReplyToRef(if (externalAllowedForReply) serverRef else null)
                    messageViewModel.setCanForwardRef(if (canForwardMessage && canReply && !isDeleted) serverRef else null)
                    messageViewModel.setCanPinRef(if (isSending && chatInfo.isAdmin) serverRef else null)
                    messageViewModel.setPinActionRef(
                        if (canPin && !data.hiddenByModeration && !isDeleted && !isPinned) serverRef else null
                    )
                    messageViewModel.setCanDeleteRef(
                        if (notVoice && isSecretAdmin && !isDeleted && !isPoll) serverRef else null
                    )
                    messageViewModel.setIsSecret(chatInfo.isSecretNamespace)
                    messageViewModel.setCanAnswer(
                        !isSecretAdmin && sharingEnabled && !isDeleted && (isPrimaryOrganization || !orgOnlySharing)
                    )
                }
                // isSent is the negation of the record's isSending flag.
                messageViewModel.setIsSent(!isSending)
                // A message link from buildMessageLink shows only for non-deleted, isSending
                // messages when the backend does not hide links.
                messageViewModel.setSecondaryText(if (!isDeleted && isSending && !linkHidden) messageLink else null)
            }

            override fun onDate(date: Date?) {
                messageViewModel.setHidden(true)
            }

            override fun onRemoved(date: Date?, data: RemovedMessageData) {
                messageViewModel.setHidden(true)
            }

            override fun onTechBase(date: Date?, data: TechBaseMessage, initiator: String, isTimeVisible: Boolean) {
                messageViewModel.setHidden(true)
            }

            override fun onUnsupported(date: Date?, author: String, data: UnsupportedMessageData) {
                messageViewModel.setHidden(true)
            }
        })
        return messageViewModel
    }

    /**
     * Decides between an unread ref and a pinned ref for messages in restricted top-level chats;
     * for every other message with a server ref, both are cleared.
     */
    private fun applyServerRefs(
        serverRef: ServerMessageRef?,
        isSending: Boolean,
        chatInfo: ChatInfo,
        messageItem: MessageViewModel,
        chatRights: ChatRights
    ) {
        if (serverRef != null) {
            if (!chatInfo.hasParentMessage && isSending && threadChatConfig.isChatRestricted(chatInfo)) {
                val canStart = chatInfo.threadsAllowed || chatInfo.isAdmin ||
                    (hasUserRole() && (chatRights.canCreateThreads() || chatInfo.hasExtendedRights))
                val hasMessages = isUnreadBefore(serverRef)
                // Example: canStart true, not blocked and no messages sets the pinned ref and
                // clears the unread ref. With messages present, the unread ref is set instead.
                // With canStart false and no messages, both are null.
                val startNew = canStart && !chatInfo.blocked && !hasMessages
                messageItem.setUnreadRef(if (!startNew && hasMessages) serverRef else null)
                messageItem.setPinnedRef(if (startNew) serverRef else null)
            } else {
                messageItem.setUnreadRef(null)
                messageItem.setPinnedRef(null)
            }
        }
    }

    /**
     * Thread ids always give false. Otherwise the result is true when the cached chat for the
     * ref's local chat id has a totalCount above 0; a missing chat counts as 0.
     */
    private fun isUnreadBefore(serverRef: ServerMessageRef): Boolean {
        val chatId = ChatId.parse(serverRef.requiredChatId)
        if (chatId is ChatId.ThreadId) {
            return false
        }
        val chatInfo = cacheStorage.findChatInfo(chatId.toLocalMessageRef(serverRef.timestamp).localChatId())
        return (chatInfo?.totalCount ?: 0) > 0
    }

    /**
     * Compares with the literal on the left, so a null role gives false.
     */
    private fun hasUserRole(): Boolean {
        return "U" == cacheStorage.currentUserRole()
    }

    /**
     * The checks run in order: enabler, chat restriction, voice (always allowed), then the poll
     * flag; any other type is allowed.
     */
    private fun isExternalOperationAllowed(chatInfo: ChatInfo, data: MessageData): Boolean {
        if (!externalOperationsEnabler.isEnabledFor(data)) {
            return false
        }
        if (chatInfo.isRestricted()) {
            return false
        }
        if (data is VoiceMessageData) {
            return true
        }
        return if (data is PollMessageData) experimentConfig.isEnabled(MessagingFlags.pollsEnabled) else true
    }

    /**
     * Returns null without a server ref or a stored display name. Secret chat ids produce a public
     * link built from the mapped public chat id; all others use the other user's name and the
     * timestamp.
     */
    private fun buildMessageLink(serverRef: ServerMessageRef?): String? {
        if (serverRef == null) {
            return null
        }
        val displayName = timelineContext.getDisplayNameFromDb() ?: return null
        val otherUserName = timelineContext.getOtherUserName()
        val chatId = serverRef.chatId
        if (chatId != null && ChatIdMapper.isSecret(chatId)) {
            return messengerEnvironment.publicMessageLink(
                displayName,
                ChatIdMapper.toPublicChatId(chatId),
                serverRef.timestamp
            )
        }
        return messengerEnvironment.messageLink(displayName, otherUserName, serverRef.timestamp)
    }
}
