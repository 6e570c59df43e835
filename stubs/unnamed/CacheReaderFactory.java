// Stand-in for the chat SDK's CacheReaderFactory (the rest of the maker's library): a provider that makes
// CacheReader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CacheReaderFactory implements Provider<CacheReader> {
    private final Object[] given;

    private CacheReaderFactory(Object[] given) {
        this.given = given;
    }

    public static CacheReaderFactory create(Object... given) {
        return new CacheReaderFactory(given);
    }

    @Override
    public CacheReader get() {
        return new CacheReader();
    }
}
