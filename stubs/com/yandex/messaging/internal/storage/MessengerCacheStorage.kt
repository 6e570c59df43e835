// Stand-in for the chat SDK's MessengerCacheStorage (the rest of the maker's library), a type the
// profile graph holds a provider of: a cache of chat infos (each with the signed-in user's role in that chat)
// that reads back what it was given; given the
// store, it opens the storage facade (MessengerStorageFacade) over it, runs the facade's writes in a
// store transaction and then flushes their changes; it reads a chat's media messages back from the store.
package com.yandex.messaging.internal.storage

import android.content.Context
import com.squareup.moshi.Moshi
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.InitialOrganizationStrategy
import com.yandex.messaging.analytics.OrganizationChangeReporter
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.domain.statuses.CustomStatusLogger
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.storage.contacts.ContactsStorage
import java.util.concurrent.ConcurrentHashMap
import unnamed.AnalyticsReporter
import unnamed.BoolFeature
import unnamed.CacheOwnerCredentials
import unnamed.ChatViewUpdater
import unnamed.DbMessageLogger
import unnamed.ExperimentConfig
import unnamed.FormattingControllerImpl
import unnamed.HostAnalytics
import unnamed.MarkdownSpanFactoryImpl
import unnamed.ProtoMetadataConverter
import unnamed.SdkLogger
import unnamed.ThreadStateUpdater
import unnamed.UserIdChecker

class MessengerCacheStorage {
    private val chatInfos = ConcurrentHashMap<ChatRequest, ChatInfo>()

    internal fun interface CacheReader {
        fun getChatInfo(chat: ChatRequest): ChatInfo?
    }

    internal fun saveChatInfo(chat: ChatRequest, info: ChatInfo, role: String? = null) {
        chatInfos[chat] = info
        if (role != null) userRoles[info.chatInternalId] = role else userRoles -= info.chatInternalId
    }

    internal fun <T> read(block: (CacheReader) -> T?): T? = block(CacheReader { chatInfos[it] })

    internal fun getChat(chatId: String): ChatInfo? = chatInfos.values.firstOrNull { it.chatId == chatId }

    internal fun loadChatInfo(chatInternalId: Long): ChatInfo =
        chatInfos.values.first { it.chatInternalId == chatInternalId }.also { loadedChat = chatInternalId }

    internal fun findChatInfo(chatId: String): ChatInfo? = getChat(chatId)

    /** The chat's stored messages of the given data types between two timestamps, at most limit, newest first when desc. */
    internal fun queryMessagesCursor(chatInternalId: Long, from: Long, to: Long, limit: Int, dataTypes: IntArray, desc: Boolean) =
        database!!.messageStorage.queryMessagesByTypes(Moshi.Builder().build(), 0, chatInternalId, from, to, limit, dataTypes, desc)

    /** The signed-in user's role ("U" a user) in each chat, by its internal id, and the chats whose history is hidden, as given. */
    private val userRoles = ConcurrentHashMap<Long, String>()
    @Volatile private var loadedChat: Long? = null
    val hiddenHistories = mutableSetOf<Long>()

    /** The user's role in the chat whose info was loaded last (a message view model loads its chat first). */
    fun currentUserRole() = loadedChat?.let(userRoles::get)

    class ChatHistory(private val hidden: Boolean) {
        fun isHidden() = hidden
    }

    fun chatHistory(chatInternalId: Long) = ChatHistory(chatInternalId in hiddenHistories)

    /** The pinned chats' ids the storage facade wrote, in order. */
    val pinnedChats = linkedSetOf<String>()

    fun hasPinnedChats() = pinnedChats.isNotEmpty()
    fun readPinnedChats() = pinnedChats.toList()

    private var database: StorageComponent? = null
    private var facadeFactory: (() -> MessengerStorageFacade)? = null
    private val owners = mutableSetOf<MessengerStorageFacade>()

    constructor()

    /**
     * Over the profile's store: the facades it opens write into it, and the store's change records
     * (user statuses) reach the cache observer when a facade flushes.
     */
    constructor(database: StorageComponent, cacheObserver: CacheObserver, context: Context) {
        this.database = database
        val credentials = CacheOwnerCredentials("")
        val analytics = AnalyticsReporter(context, HostAnalytics(object : SdkLogger {}))
        val chatViews = ChatViewUpdater(database, cacheObserver)
        val threads = ThreadStateUpdater(database, credentials, analytics)
        val formatter = MarkdownSpanFactoryImpl({ BoolFeature() }, FormattingControllerImpl())
        database.dbConnection.addListener {
            when (it.kind) {
                "user_status" -> cacheObserver.notifyUserStatusChanged(it.key)
                "user" -> cacheObserver.notifyUserChanged(it.key)
            }
        }
        facadeFactory = {
            MessengerStorageFacade(
                context, credentials, this, Moshi.Builder().build(), { ContactsStorage() }, database, chatViews, threads,
                formatter, UserIdChecker(), ProtoMetadataConverter(), OrganizationChangeReporter(),
                InitialOrganizationStrategy.FirstAvailable, DbMessageLogger(), SdkPreferenceStore(context), ExperimentConfig(),
                CustomStatusLogger(), analytics
            )
        }
    }

    /** A facade for a batch of writes; the caller flushes and closes it. */
    fun beginTransaction() = openStorageFacade()

    /** A facade over the store; it is this cache's until closed. */
    fun openStorageFacade(): MessengerStorageFacade = facadeFactory!!().also { owners += it }

    /** Gives up a facade's ownership; the store's connection stays open while the profile holds this cache. */
    fun releaseOwner(facade: MessengerStorageFacade): Boolean {
        owners -= facade
        return false
    }

    /** The facade's writes run in one store transaction; their changes are flushed after it. */
    fun doWithTransaction(block: MessengerStorageFacade.() -> Unit) {
        openStorageFacade().use { facade ->
            database!!.runInTransaction { facade.block() }
            facade.flushChanges()
        }
    }
}
