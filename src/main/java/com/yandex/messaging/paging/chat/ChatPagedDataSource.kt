/*
 * Pages a chat's media messages by asking the server for a batch next to a timestamp key, saving
 * that batch into the local cache, and then reading the page back from the cache through the
 * subclass's queryMessages. loadBefore and loadAfter choose a direction from isReversed. Remote
 * requests run on the main looper through a coroutine scope built on a handler. invalidate clears
 * that handler and cancels the scope.
 */
package com.yandex.messaging.paging.chat

import android.os.Handler
import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.GetMediaMessagesParams
import com.yandex.messaging.core.net.entities.MediaMessageListData
import com.yandex.messaging.core.net.entities.RequestMessageType
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.entities.Message
import com.yandex.messaging.internal.net.AuthorizedApiCalls
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.paging.PagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import unnamed.ListItem
import unnamed.MessageBuilder
import unnamed.PersistentChat
import unnamed.bindTo

/**
 * Keys are message timestamps. Subclasses choose the message types to request and turn cached rows
 * between two timestamps into list items.
 */
internal abstract class ChatPagedDataSource<ViewerItem : ListItem>(
    private val chatId: String,
    protected val storage: MessengerCacheStorage,
    private val userScopeBridge: UserScopeBridge,
    private val messageBuilder: MessageBuilder,
    protected val isReversed: Boolean
) : PagingSource<Long, ViewerItem> {

    /**
     * Sent with every remote request, so it limits which kinds of message the server returns.
     */
    protected abstract val messageTypes: Array<RequestMessageType>

    private val handler = Handler(Looper.getMainLooper())
    private val coroutineScope = CoroutineScope(handler.asCoroutineDispatcher())
    /**
     * Read from storage once, on first use. If the chat is missing at that moment, the value stays
     * null for this source's lifetime and every load returns an empty page.
     */
    protected val chatInfo: ChatInfo? by lazy {
        storage.getChat(chatId)
    }

    /**
     * Runs the request once the user component is available and binds the returned Cancelable to
     * this source's coroutine context.
     */
    private fun launchMediaRequest(params: GetMediaMessagesParams, onResult: (MediaMessageListData) -> Unit, onError: (Int) -> Unit) {
        userScopeBridge.withUserComponent { userComponent ->
            requestMediaMessages(params, onResult, onError, userComponent)
        }.bindTo(coroutineScope.coroutineContext)
    }

    private fun requestMediaMessages(
        params: GetMediaMessagesParams,
        onResult: (MediaMessageListData) -> Unit,
        onError: (Int) -> Unit,
        userComponent: AuthorizedDependencies
    ): Cancelable = userComponent.apiCalls.getMediaMessages(
        MediaMessagesCallback(
            onResult,
            onError
        ), params)

    override fun invalidate() {
        handler.removeCallbacksAndMessages(null)
        coroutineScope.coroutineContext.cancel()
    }

    /**
     * isReversed flips the mapping: "before" goes to loadPrev when reversed and to loadNext
     * otherwise. loadAfter mirrors this.
     */
    override fun loadBefore(key: Long, loadSize: Int, callback: PagingSource.Callback<ViewerItem>) {
        if (isReversed) {
            loadPrev(key, loadSize, callback)
        } else {
            loadNext(key, loadSize, callback)
        }
    }

    override fun loadAfter(key: Long, loadSize: Int, callback: PagingSource.Callback<ViewerItem>) {
        if (isReversed) {
            loadNext(key, loadSize, callback)
        } else {
            loadPrev(key, loadSize, callback)
        }
    }

    override fun getItemKey(item: ViewerItem): Long? {
        return item.getKey()
    }

    /**
     * Must return at most loadSize cached items with timestamps between from and until.
     * loadLocalNext passes the key as from, and loadLocalPrev passes it as until.
     */
    protected abstract fun queryMessages(chat: ChatInfo, from: Long, until: Long, loadSize: Int): List<ViewerItem>

    /**
     * Only chats that are in storage and not local-only are fetched. Every other case answers at
     * once with an empty page.
     */
    private fun loadNext(key: Long, loadSize: Int, callback: PagingSource.Callback<ViewerItem>) {
        chatInfo?.let {
            if (!it.isLocalOnly) {
                loadRemoteNext(it, key, loadSize, callback)
                return
            }
        }
        callback.onResult(PagingSource.Page.empty())
    }

    private fun loadPrev(key: Long, loadSize: Int, callback: PagingSource.Callback<ViewerItem>) {
        chatInfo?.let {
            if (!it.isLocalOnly) {
                loadRemotePrev(it, key, loadSize, callback)
                return
            }
        }
        callback.onResult(PagingSource.Page.empty())
    }

    private fun loadLocalNext(chat: ChatInfo, key: Long, loadSize: Int, until: Long): List<ViewerItem> {
        return queryMessages(chat, key, until, loadSize)
    }

    private fun loadLocalPrev(chat: ChatInfo, key: Long, loadSize: Int, until: Long): List<ViewerItem> {
        return queryMessages(chat, until, key, loadSize)
    }

    /**
     * Fetches loadSize messages on the prev side of key and keeps only this chat's messages. It
     * caches them, then serves the cache range from the first fetched timestamp minus one up to
     * key. For example, key 1000 with a first timestamp of 600 queries 599 to 1000. With no
     * messages, nextKey is 0, so the range starts at -1.
     */
    private fun loadRemotePrev(
        chat: ChatInfo,
        key: Long,
        loadSize: Int,
        callback: PagingSource.Callback<ViewerItem>
    ) {
        launchMediaRequest(GetMediaMessagesParams(
            chat.chatId,
            key,
            loadSize,
            0,
            messageTypes
        ), onError = {
            callback.onError(it)
        }, onResult = {
            val messages = messageBuilder.buildMessages(it.messages.toTypedArray())
                ?.toList()
                ?.filterTo(arrayListOf()) { msg -> msg.chatId == chat.chatId }
            saveMessages(messages)
            val nextKey = messages?.firstOrNull()?.timestamp ?: 0L
            val localItems = loadLocalPrev(chat, key, loadSize, nextKey - 1L)
            if (localItems.isEmpty() && messages?.isNotEmpty() == true && it.info.hasPrev) {
                // nothing found locally for this range yet, so request the following remote page
                loadRemotePrev(chat, nextKey, loadSize, callback)
            } else {
                // The server flags refer to the request direction, so they are swapped when
                // isReversed is set.
                val hasPrev = if (isReversed) it.info.hasNext else it.info.hasPrev
                val hasNext = if (isReversed) it.info.hasPrev else it.info.hasNext
                callback.onResult(PagingSource.Page(localItems, hasPrev, hasNext))
            }
        })
    }

    /**
     * Mirror of loadRemotePrev, reading the cache from key up to the last fetched timestamp plus
     * one. For example, key 1000 with a last timestamp of 1400 queries 1000 to 1401, and a
     * recursive call continues from 1400.
     */
    private fun loadRemoteNext(
        chat: ChatInfo,
        key: Long,
        loadSize: Int,
        callback: PagingSource.Callback<ViewerItem>
    ) {
        // Here loadSize goes in the fourth slot and zero in the third, the reverse of the prev
        // request.
        launchMediaRequest(GetMediaMessagesParams(
            chat.chatId,
            key,
            0,
            loadSize,
            messageTypes
        ), onError = {
            callback.onError(it)
        }, onResult = {
            val messages = messageBuilder.buildMessages(it.messages.toTypedArray())
                ?.toList()
                ?.filterTo(arrayListOf()) { msg -> msg.chatId == chat.chatId }
            saveMessages(messages)
            val nextKey = messages?.lastOrNull()?.timestamp ?: Long.MAX_VALUE
            val localItems = loadLocalNext(chat, key, loadSize, if (nextKey == Long.MAX_VALUE) nextKey else nextKey + 1L)
            if (localItems.isEmpty() && messages?.isNotEmpty() == true && it.info.hasNext) {
                // nothing found locally for this range yet, so request the following remote page
                loadRemoteNext(chat, nextKey, loadSize, callback)
            } else {
                val hasPrev = if (isReversed) it.info.hasNext else it.info.hasPrev
                val hasNext = if (isReversed) it.info.hasPrev else it.info.hasNext
                callback.onResult(PagingSource.Page(localItems, hasPrev, hasNext))
            }
        })
    }

    /**
     * Stores the batch so that queryMessages can find it. It does nothing when the chat is
     * unknown, has no persistent form, or the batch is null.
     */
    private fun saveMessages(messages: List<Message>?) {
        val persistentChat = PersistentChat.from(chatInfo ?: return) ?: return
        messages ?: return
        // use closes the facade even if a save throws. flushChanges runs once, after every message
        // is saved.
        storage.openStorageFacade().use { facade ->
            messages.forEach {
                facade.saveMessage(persistentChat, it, true)
            }
            facade.flushChanges()
        }
    }

    /**
     * Adapts the API callback to the two lambdas; onFailure passes the code on and always returns
     * true.
     */
    private class MediaMessagesCallback(
        private val onResult: (MediaMessageListData) -> Unit,
        private val onError: (Int) -> Unit
    ) : AuthorizedApiCalls.Callback<MediaMessageListData> {
        override fun onSuccess(response: MediaMessageListData) {
            onResult(response)
        }

        override fun onFailure(code: Int): Boolean {
            onError(code)
            return true
        }
    }
}
