/*
 * Resolves user info by user id, keeping one UserInfoSubscriber per id in a map shared by all
 * callers. A subscriber answers from the users table when the row exists, and otherwise makes a
 * single getUserData request. That response is saved to the cache storage, and the cache
 * observer's onUserChanged then reads the row back and notifies every listener. When the last
 * listener leaves, the subscriber cancels its request, stops observing the cache and removes
 * itself from the map. Profile removal cancels the coroutine scope used by loadUserInfoIfAbsent.
 */
package com.yandex.messaging.internal.authorized

import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.core.net.entities.UserData
import com.yandex.messaging.internal.net.AuthorizedApiCalls
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.Assertions
import unnamed.DispatcherProvider
import unnamed.Disposable
import unnamed.FeatureProvider
import unnamed.ListenerSet

class ReducedUserInfoResolver(private val logicLooper: Looper, private val appDatabase: StorageComponent, private val cacheStorage: MessengerCacheStorage, private val cacheObserver: CacheObserver, private val apiCalls: FeatureProvider<AuthorizedApiCalls>, dispatchers: DispatcherProvider, profileRemovedDispatcher: ProfileRemovedDispatcher) : UserInfoResolver {

    /**
     * SupervisorJob keeps one failed load from cancelling the other loads in the scope.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(dispatchers.logic() + SupervisorJob())
    /**
     * Keyed by userId; an entry is added on the first subscribe and removed when its last listener
     * leaves.
     */
    private val resolvers = HashMap<String, UserInfoSubscriber>()

    override fun subscribe(userId: String, listener: UserInfoResolver.Listener): Disposable {
        Assertions.assertSame(logicLooper, Looper.myLooper())
        val subscriber = getOrCreateResolver(userId)
        subscriber.addListener(listener)
        // Closing removes only this listener; the shared subscriber stays alive while other
        // listeners remain.
        return object : Disposable {
            override fun dispose() {
                subscriber.removeListener(listener)
            }
        }
    }

    fun loadUserInfoIfAbsent(userId: String) {
        coroutineScope.launch {
            // Calling collect with no action runs the flow to completion and discards its values.
            userInfoFlow(userId).collect()
        }
    }

    private fun getOrCreateResolver(userId: String): UserInfoSubscriber {
        val cache = resolvers[userId]
        if (cache == null) {
            val resolver = UserInfoSubscriber(userId)
            resolvers[userId] = resolver
            return resolver
        }
        return cache
    }

    private fun removeResolver(userId: String) {
        Assertions.assertSame(logicLooper, Looper.myLooper())
        resolvers.remove(userId)
    }

    init {
        Assertions.assertSame(logicLooper, Looper.myLooper())
        // Once the scope's Job is cancelled, later launches from loadUserInfoIfAbsent are
        // cancelled immediately.
        profileRemovedDispatcher.addListener { cancelScope() }
    }

    private fun cancelScope() {
        coroutineScope.coroutineContext.cancel()
    }

    private inner class UserInfoSubscriber(val userId: String) : AuthorizedApiCalls.ResponseCallback<UserData>, CacheObserver.Listener {

        private val listeners = ListenerSet<UserInfoResolver.Listener>()
        private var subscription: Cancelable? = null

        init {
            // This registers as soon as the subscriber is created, and it stays registered until
            // the last listener is removed.
            cacheObserver.addListener(this)
        }

        fun addListener(listener: UserInfoResolver.Listener) {
            listeners.add(listener)
            val user = appDatabase.usersDao().getUserInfo(userId)
            if (user == null) {
                // Only the first listener that finds no row starts a request; later listeners wait
                // for onUserChanged.
                if (subscription == null) {
                    subscription = apiCalls.get().getUserData(this, userId)
                }
            } else {
                // A listener added when the row already exists gets it at once, and it also
                // receives later changes.
                listener.onUserInfo(user)
            }
        }

        fun removeListener(listener: UserInfoResolver.Listener) {
            listeners.remove(listener)
            if (listeners.isEmpty()) {
                subscription?.cancel()
                subscription = null
                cacheObserver.removeListener(this)
                // Removing the entry means the next subscribe for this id creates a new subscriber
                // that registers with the cache observer again.
                removeResolver(userId)
            }
        }

        override fun onResponse(response: UserData) {
            Assertions.assertSame(logicLooper, Looper.myLooper())
            // Listeners are not notified here; the saved row reaches them through onUserChanged.
            // The use block closes the transaction.
            cacheStorage.beginTransaction().use {
                it.saveUser(response)
                it.flushChanges()
            }
        }

        override fun onUserChanged(id: String) {
            // The cache observer reports changes for all users, so changes for other ids are
            // ignored.
            if (this.userId != id) return
            appDatabase.usersDao().getUserInfo(this.userId)?.let { userInfo ->
                subscription?.cancel()
                subscription = null
                listeners.forEach { it.onUserInfo(userInfo) }
            }
        }
    }
}
