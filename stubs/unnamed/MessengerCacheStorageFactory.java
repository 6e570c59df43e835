// Stand-in for the chat SDK's MessengerCacheStorageFactory (the rest of the maker's library): a provider that makes the
// profile's MessengerCacheStorage over its persistent storage's store (2nd) and the store change notices (4th).
package unnamed;

import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.PersistentStorage;
import com.yandex.messaging.internal.storage.StorageComponent;
import dagger.internal.Provider;

public final class MessengerCacheStorageFactory implements Provider<MessengerCacheStorage> {
    private final Object[] given;

    private MessengerCacheStorageFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerCacheStorageFactory create(Object... given) {
        return new MessengerCacheStorageFactory(given);
    }

    @Override
    public MessengerCacheStorage get() {
        PersistentStorage storage = (PersistentStorage) ((Provider<?>) given[1]).get();
        CacheObserverApi observer = (CacheObserverApi) ((Provider<?>) given[3]).get();
        return new MessengerCacheStorage((StorageComponent) storage.getStore(), observer.getCacheObserver(),
                (android.content.Context) ((Provider<?>) given[0]).get());
    }
}
