// Stand-in for the chat SDK's CacheObserverFactory (the rest of the maker's library): a provider of the profile's store change notices (CacheObserver), which its listeners register with.
package unnamed;

import com.yandex.messaging.internal.storage.CacheObserver;
import dagger.internal.Provider;

public final class CacheObserverFactory implements Provider<CacheObserver> {
    private final Object[] given;

    private CacheObserverFactory(Object[] given) {
        this.given = given;
    }

    public static CacheObserverFactory create(Object... given) {
        return new CacheObserverFactory(given);
    }

    @Override
    public CacheObserver get() {
        return new CacheObserver();
    }
}
