// Stand-in for the chat SDK's CacheObserverApiFactory (the rest of the maker's library): a provider that makes CacheObserverApi over
// the profile's CacheObserver (2nd).
package unnamed;

import dagger.internal.Provider;

public final class CacheObserverApiFactory implements Provider<CacheObserverApi> {
    private final Object[] given;

    private CacheObserverApiFactory(Object[] given) {
        this.given = given;
    }

    public static CacheObserverApiFactory create(Object... given) {
        return new CacheObserverApiFactory(given);
    }

    @Override
    public CacheObserverApi get() {
        return new CacheObserverApi((com.yandex.messaging.internal.storage.CacheObserver) ((Provider<?>) given[1]).get());
    }
}
