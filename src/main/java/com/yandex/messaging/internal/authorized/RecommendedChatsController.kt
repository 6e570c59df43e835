/*
 * Serves recommended chats to listeners. It reuses the set stored in ChatsHolder if that set was
 * updated within five minutes, and otherwise requests a new set from the server. Each subscription
 * writes the set into the shared holder, notifies its listener, and then subscribes to chat-scope
 * updates for every recommended chat. When the user joins or subscribes to one of those chats,
 * that chat is removed from the holder and the listener receives the shorter list. Closing the
 * subscription cancels the request and the per-chat subscriptions.
 */
package com.yandex.messaging.internal.authorized

import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.core.net.entities.Ranking
import com.yandex.messaging.core.net.entities.RecommendedChatsData
import com.yandex.messaging.core.net.entities.RecommendedChatsParams
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.net.AuthorizedApiCalls
import com.yandex.messaging.internal.net.Error
import unnamed.AnalyticsReporter
import unnamed.Assertions
import unnamed.ChatComponents
import unnamed.ChatIds
import unnamed.ChatsHolder
import unnamed.Clock
import unnamed.Disposable
import unnamed.ExperimentConfig
import unnamed.createCancelable
import java.util.concurrent.TimeUnit

class RecommendedChatsController(private val chatScopeHolder: ChatScopeHolder, private val chatsHolder: ChatsHolder, private val apiCalls: AuthorizedApiCalls, private val analytics: AnalyticsReporter, private val clock: Clock, private val experimentConfig: ExperimentConfig, private val logicLooper: Looper) {

    /**
     * A stored set older than this is fetched again instead of reused.
     */
    private val reloadIntervalMillis = TimeUnit.MINUTES.toMillis(5)

    fun subscribe(listener: Listener): Disposable {
        Assertions.assertSame(logicLooper, Looper.myLooper())
        // The subscription does its work in its constructor, so cached chats reach the listener
        // before subscribe even returns the Disposable.
        return Subscription(listener)
    }

    interface Listener {
        fun onChatsLoaded(data: Array<ChatData>, reqId: String?)

    }

    private inner class Subscription(private val listener: Listener) : Disposable, AuthorizedApiCalls.Callback<RecommendedChatsData>, ChatScopeHolder.Listener {

        private val params = RecommendedChatsParams()
        /**
         * Holds one chat-scope subscription for each chat in the last applied set, and is rebuilt
         * on every applyChats call.
         */
        private val  subscriptions = mutableListOf<Disposable>()
        /**
         * When the set comes from the cache, this is a no-op cancelable, so close can always call
         * cancel.
         */
        private val cancelable: Cancelable

        init {
            params.ranking = arrayOf(Ranking.from(MessagingFlags.SEARCH_RANKING.key, experimentConfig.getString(MessagingFlags.SEARCH_RANKING)))
            params.rtxVersion = experimentConfig.getString(MessagingFlags.RTX_VERSION)
            val cachedChats = getFreshCachedChats()
            if (cachedChats != null) {
                applyChats(cachedChats, chatsHolder.getReqId())
                cancelable = createCancelable {}
            } else {
                cancelable = apiCalls.getRecommendedChats(this, params)
            }
        }

        override fun close() {
            // This stops a pending request first, so no response can re-apply chats and open new
            // per-chat subscriptions after they are released.
            cancelable.cancel()
            subscriptions.forEach { it.close() }
            subscriptions.clear()
        }

        /**
         * Both chat callbacks go through the same membership filter.
         */
        override fun onChatInfoUpdated(info: ChatInfo) = removeChatAndNotify(info, listener)

        override fun onChatUpdated(info: ChatInfo, chatComponent: ChatComponents) = removeChatAndNotify(info, listener)

        override fun onError(error: Error) {
        }

        override fun onResponse(response: RecommendedChatsData) {
            val chats = response.chats
            applyChats(chats, response.reqId)
            // Only sets that came from the server are reported; sets served from the cache are
            // not.
            analytics.reportEvent("new discovery set shown", "reqId", response.reqId)
        }

        override fun onResponseError(code: Int): Boolean {
            // This clears the stored reqId but leaves the cached chats and the update time in
            // place, and gives the listener an empty list.
            chatsHolder.setReqId(null)
            listener.onChatsLoaded(emptyArray(), null)
            return false
        }

        // Returns the cached chats unless they are older than the reload interval.
        private fun getFreshCachedChats(): Array<ChatData>? {
            // For example, if the last update was at 0 ms and now is 300001 ms, the age exceeds
            // 300000, so the method returns null and the chats are loaded from the network; at
            // exactly 300000 ms the cache is still used.
            if (clock.now() - chatsHolder.getLastUpdateTime() > reloadIntervalMillis) {
                return null
            }
            return chatsHolder.getChats()
        }

        private fun applyChats(chats: Array<ChatData>, reqId: String?) {
            // The set is written to the shared holder first, so other subscriptions created within
            // the interval reuse it without a request.
            chatsHolder.setChats(chats)
            chatsHolder.setReqId(reqId)
            chatsHolder.setLastUpdateTime(clock.now())
            listener.onChatsLoaded(chats, reqId)
            // The previous per-chat subscriptions are dropped before the new set is subscribed, so
            // no chat is watched twice by this subscription.
            subscriptions.forEach { it.close() }
            subscriptions.clear()
            chats.forEach {
                subscriptions.add(chatScopeHolder.subscribe(ChatIds.fromId(it.chatId), this))
            }
        }

        private fun removeChatAndNotify(chatInfo: ChatInfo, listener: Listener) {
            Assertions.assertSame(logicLooper, Looper.myLooper())
            // Only chats the user has joined or subscribed to are removed; other updates leave the
            // list unchanged.
            if (chatInfo.isMember || chatInfo.isSubscriber) {
                // This filters the holder's current list, not this subscription's last set. For
                // example, [A,B,C] with B joined becomes [A,C], which is stored and sent with the
                // existing reqId.
                chatsHolder.getChats()?.let { chats ->
                    val filteredChats = chats.filter { it.chatId != chatInfo.chatId }.toTypedArray()
                    chatsHolder.setChats(filteredChats)
                    listener.onChatsLoaded(filteredChats, chatsHolder.getReqId())
                }
            }
        }
    }
}
