// Stand-in for the chat SDK's CacheObserverApi (the rest of the maker's library): the profile's store change
// notices (CacheObserver) as the cache storage is handed them.
package unnamed

import com.yandex.messaging.internal.storage.CacheObserver

class CacheObserverApi(val cacheObserver: CacheObserver? = null)
