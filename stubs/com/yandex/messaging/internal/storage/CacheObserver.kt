// Stand-in for the chat SDK's CacheObserver (the rest of the maker's library): the store's change
// notices; writers call the notify functions and each registered listener (or flow) hears them.
package com.yandex.messaging.internal.storage

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.CacheWatcher

class CacheObserver : CacheWatcher {
    fun interface ChatListListener { fun onChatListChanged() }
    fun interface ContactListListener { fun onContactListChanged() }
    fun interface PersonalInfoListener { fun onPersonalInfoChanged() }
    fun interface ThreadListListener { fun onThreadListChanged() }
    fun interface UnreadListener { fun onUnreadChanged() }
    fun interface UserListener { fun onUserChanged(userId: String) }
    /** A user listener under the resolver's name. */
    fun interface Listener : UserListener

    fun addListener(l: Listener) = addUserListener(l)
    fun removeListener(l: Listener) = removeUserListener(l)

    interface ChatListener {
        fun onChatViewChanged(chatId: String) {}

        fun onTranslationChanged(id: Long, translation: String) {}
    }

    private val chatLists = CopyOnWriteArrayList<ChatListListener>()
    private val chats = CopyOnWriteArrayList<ChatListener>()
    private val contactLists = CopyOnWriteArrayList<ContactListListener>()
    private val personalInfos = CopyOnWriteArrayList<PersonalInfoListener>()
    private val threadLists = CopyOnWriteArrayList<ThreadListListener>()
    private val unreads = CopyOnWriteArrayList<UnreadListener>()
    private val users = CopyOnWriteArrayList<UserListener>()
    private val userStatuses = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val miniappInfos = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val spamMarkers = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val userStatusChanges: SharedFlow<String> get() = userStatuses
    val miniappInfoChanges: SharedFlow<String> get() = miniappInfos
    val spamMarkerChanges: SharedFlow<String> get() = spamMarkers

    fun addChatListListener(l: ChatListListener) { chatLists += l }
    fun removeChatListListener(l: ChatListListener) { chatLists -= l }
    fun addChatListener(l: ChatListener) { chats += l }
    fun removeChatListener(l: ChatListener) { chats -= l }
    fun addContactListListener(l: ContactListListener) { contactLists += l }
    fun removeContactListListener(l: ContactListListener) { contactLists -= l }
    fun addPersonalInfoListener(l: PersonalInfoListener) { personalInfos += l }
    fun removePersonalInfoListener(l: PersonalInfoListener) { personalInfos -= l }
    fun addThreadListListener(l: ThreadListListener) { threadLists += l }
    fun removeThreadListListener(l: ThreadListListener) { threadLists -= l }
    fun addUnreadListener(l: UnreadListener) { unreads += l }
    fun removeUnreadListener(l: UnreadListener) { unreads -= l }
    fun addUserListener(l: UserListener) { users += l }
    fun removeUserListener(l: UserListener) { users -= l }

    fun notifyChatListChanged() = chatLists.forEach { it.onChatListChanged() }
    fun notifyChatViewChanged(chatId: String) = chats.forEach { it.onChatViewChanged(chatId) }
    fun notifyTranslationChanged(id: Long, translation: String) = chats.forEach { it.onTranslationChanged(id, translation) }
    fun notifyContactListChanged() = contactLists.forEach { it.onContactListChanged() }
    fun notifyPersonalInfoChanged() = personalInfos.forEach { it.onPersonalInfoChanged() }
    fun notifyThreadListChanged() = threadLists.forEach { it.onThreadListChanged() }
    fun notifyUnreadChanged() = unreads.forEach { it.onUnreadChanged() }
    fun notifyUserChanged(userId: String) = users.forEach { it.onUserChanged(userId) }
    fun notifyUserStatusChanged(guid: String) { userStatuses.tryEmit(guid) }
    fun notifyMiniappInfoChanged(chatId: String) { miniappInfos.tryEmit(chatId) }
    fun notifySpamMarkerChanged(chatId: String) { spamMarkers.tryEmit(chatId) }
}
