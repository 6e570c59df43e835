// Stand-in for the chat SDK's FileCacheManagerFactory (the rest of the maker's library): a provider that makes
// FileCacheManager (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class FileCacheManagerFactory implements Provider<FileCacheManager> {
    private final Object[] given;

    private FileCacheManagerFactory(Object[] given) {
        this.given = given;
    }

    public static FileCacheManagerFactory create(Object... given) {
        return new FileCacheManagerFactory(given);
    }

    @Override
    public FileCacheManager get() {
        return new FileCacheManager();
    }
}
