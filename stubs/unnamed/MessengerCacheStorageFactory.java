// Stand-in for the chat SDK's MessengerCacheStorageFactory (the rest of the maker's library): a provider that makes
// MessengerCacheStorage (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.storage.MessengerCacheStorage;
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
        return new MessengerCacheStorage();
    }
}
