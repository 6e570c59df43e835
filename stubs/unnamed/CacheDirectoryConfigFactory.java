// Stand-in for the chat SDK's CacheDirectoryConfigFactory (the rest of the maker's library): a provider that makes
// CacheDirectoryConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CacheDirectoryConfigFactory implements Provider<CacheDirectoryConfig> {
    private final Object[] given;

    private CacheDirectoryConfigFactory(Object[] given) {
        this.given = given;
    }

    public static CacheDirectoryConfigFactory create(Object... given) {
        return new CacheDirectoryConfigFactory(given);
    }

    @Override
    public CacheDirectoryConfig get() {
        return new CacheDirectoryConfig();
    }
}
