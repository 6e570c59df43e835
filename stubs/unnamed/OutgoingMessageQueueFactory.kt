// Stand-in for the chat SDK's OutgoingMessageQueueFactory (the rest of the maker's library): a provider that makes the profile's outgoing message queue over the cache storage, persistent storage's store and cache observer it is given.
package unnamed

import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.PersistentStorage
import com.yandex.messaging.internal.storage.StorageComponent
import dagger.internal.Provider

class OutgoingMessageQueueFactory private constructor(private val given: Array<out Any?>) : Provider<OutgoingMessageQueue> {
    override fun get(): OutgoingMessageQueue = OutgoingMessageQueue(GivenValues.at(given, 0) as MessengerCacheStorage, (GivenValues.at(given, 1) as PersistentStorage).store as StorageComponent,
        (GivenValues.at(given, 2) as CacheObserverApi).cacheObserver!!)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = OutgoingMessageQueueFactory(given)
    }
}
