/*
 * Keeps stored thread records in step with the message database. updateThread reads a thread's
 * info, parent chat, reply messages and role. It then either deletes the thread or rewrites its
 * message links and its ThreadRef with the unseen count, read position, read-only flag and pin
 * time. Every removal deletes the thread row and its message links together.
 */
package unnamed

import com.yandex.messaging.core.net.entities.proto.ChatRole
import com.yandex.messaging.internal.storage.StorageComponent
import kotlin.math.max

class ThreadStateUpdater(
    private val appDatabase: StorageComponent,
    cacheOwnerCredentials: CacheOwnerCredentials,
    private val analytics: AnalyticsReporter
) {
    private val currentUserId: String = cacheOwnerCredentials.currentUserId

    /**
     * Only roles 1 and 2 grant writing, and a null role yields false.
     */
    private fun hasWriteRole(
        parentFlags: Long,
        @ChatRole.ChatRoleType role: Int?
    ): Boolean {
        return role == 1 || role == 2
    }

    @ChatRole.ChatRoleType
    private fun getChatRole(chatInternalId: Long): Int? {
        return appDatabase.chatRolesDao().findRole(chatInternalId)
    }

    /**
     * Returns 0 for the user's own thread or a negative lastSeenReply. Returns all of seqNo when
     * lastSeenReply is 0. Otherwise returns seqNo minus lastSeenSeqNo, clamped at zero. For
     * example, 10 and 7 give 3, while 5 and 7 give 0 and report the -2 to analytics.
     */
    private fun getUnseenCount(threadInfo: ThreadInfoDao.ThreadInfo): Int {
        if (currentUserId == threadInfo.authorId) {
            return 0
        }
        val seqNo = threadInfo.seqNo
        val lastSeenSeqNo = threadInfo.lastSeenSeqNo
        val lastSeenReply = threadInfo.lastSeenReply
        if (lastSeenReply < 0) {
            return 0
        }
        if (lastSeenReply == 0L) {
            return seqNo
        }
        val unseenThreadReplies = seqNo - lastSeenSeqNo
        if (unseenThreadReplies < 0) {
            val chatId = threadInfo.chatId
            analytics.reportEvent("negative unseen", hashMapOf(
                "unseen" to unseenThreadReplies,
                "seq_no" to seqNo,
                "last_seen_seq_no" to lastSeenSeqNo,
                "chat_id" to chatId
            ))
        }
        return max(unseenThreadReplies, 0)
    }

    /**
     * Returns null when lastSeenReply is 0 or its message is not found. Otherwise returns the
     * message's position minus one, floored at zero, so positions 0 and 1 both give 0.
     */
    private fun getLastReadSeqNo(threadInfo: ThreadInfoDao.ThreadInfo): Int? {
        val lastReadInternalId = threadInfo.lastSeenReply
        if (threadInfo.lastSeenReply == 0L) {
            return null
        }
        return appDatabase.messageLookupDao().findInternalId(threadInfo.chatInternalId, lastReadInternalId)?.let { messageInternalId ->
            MathUtils.atLeast(0, appDatabase.messagesDao().positionOf(threadInfo.chatInternalId, messageInternalId) - 1)
        }
    }

    fun clearAllThreads() {
        appDatabase.threadsDao().deleteAllThreads()
        appDatabase.threadsDao().deleteAllThreadMessages()
    }

    fun removeThreadState(threadChatInternalId: Long) {
        appDatabase.threadsDao().deleteThread(threadChatInternalId)
        appDatabase.threadsDao().deleteThreadMessages(threadChatInternalId)
    }

    fun updateThread(threadChatInternalId: Long) {
        // A missing thread info or parent id quietly removes the thread. A missing root message or
        // parent chat instead throws IllegalStateException.
        val threadInfo = appDatabase.threadInfoDao().find(threadChatInternalId) ?: return removeThreadState(threadChatInternalId)
        val parentChatInternalId = threadInfo.parentInternalId ?: return removeThreadState(threadChatInternalId)
        val threadRootMessageInternalId = threadInfo.rootMessageInternalId ?: error("Not a thread ${threadInfo.chatId}")
        val parentInfo = appDatabase.chatsDao().findChat(parentChatInternalId) ?: error("Parent for ${threadInfo.chatId} does not exists")

        // The thread is dropped when any of its messages is missing or removed
        val threadMessages = appDatabase.messagesDao().threadReplyIds(parentChatInternalId, threadRootMessageInternalId).takeIf {
            // all is true for an empty reply list, so takeIf keeps it and the emptiness check
            // below removes the thread.
            it.all { messageInternalId ->
                val message = appDatabase.messagesDao().findTypeInfo(parentChatInternalId, messageInternalId)
                message != null && (message.type != 8 &&
                        message.type != -3 &&
                        message.type != -1)
            }
        } ?: emptyList()

        if (threadMessages.isEmpty()) {
            return removeThreadState(threadChatInternalId)
        }

        val threadPinTime = threadInfo.pinTimestamp
        val threadId = threadInfo.chatId
        val unseen = getUnseenCount(threadInfo)
        val lastReadSeqNo = getLastReadSeqNo(threadInfo)
        val chatRole = getChatRole(threadChatInternalId)
        val hasWriteRole = hasWriteRole(parentInfo.flags, chatRole)
        // ThreadRefs written by this method therefore always have hasWriteRole set to true.
        if (!hasWriteRole) {
            return removeThreadState(threadChatInternalId)
        }

        // The thread is read-only when the parent chat is read-only or the thread's rights value
        // is zero or less.
        val isReadonlyThread = parentInfo.isReadOnly || threadMessages.isEmpty() || threadInfo.rights <= 0

        // A thread that is not yet stored and has pin timestamp -1 takes its creation time in
        // milliseconds as its pin time. A stored thread keeps its threadPinTime as given.
        val pinTime = if (appDatabase.threadsDao().findThread(threadChatInternalId) == null && threadPinTime == -1L) {
            TimeUtils.toMillis(threadInfo.createTimestamp)
        } else {
            threadPinTime
        }

        val knownMessages = appDatabase.threadsDao().knownMessageIds(threadChatInternalId)
        // Comparing sets ignores order and duplicates, so links are rewritten only when membership
        // changes. Old links are deleted before the insert so none are left stale.
        if (knownMessages.toSet() != threadMessages.toSet()) {
            if (knownMessages.isNotEmpty()) {
                appDatabase.threadsDao().deleteThreadMessages(threadChatInternalId)
            }
            appDatabase.threadsDao().insertThreadMessages(threadMessages.map {
                ThreadMessageEntity(messageInternalId = it, threadChatInternalId = threadChatInternalId)
            })
        }

        appDatabase.threadsDao().insertThread(
            ThreadRef(
                threadChatInternalId = threadChatInternalId,
                threadId = threadId,
                unseenCount = unseen,
                lastSeenSeqNo = lastReadSeqNo,
                isReadonly = isReadonlyThread,
                hasWriteRole = hasWriteRole,
                pinTime = pinTime,
                parentChatInternalId = parentChatInternalId,
                rootMessageInternalId = threadRootMessageInternalId
            )
        )
    }
}
