// Stand-in for the chat SDK's CacheManagerFactory (the rest of the maker's library): a provider that makes CacheManager from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class CacheManagerFactory implements Provider<unnamed.CacheManager> {
    private final Object[] given;

    private CacheManagerFactory(Object[] given) {
        this.given = given;
    }

    public static CacheManagerFactory create(Object... given) {
        return new CacheManagerFactory(given);
    }

    @Override
    public unnamed.CacheManager get() {
        return new unnamed.CacheManager(given);
    }
}
