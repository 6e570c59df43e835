// Stand-in for the chat SDK's CacheCleanupTaskFactory (the rest of the maker's library): a provider that makes
// CacheCleanupTask (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CacheCleanupTaskFactory implements Provider<CacheCleanupTask> {
    private final Object[] given;

    private CacheCleanupTaskFactory(Object[] given) {
        this.given = given;
    }

    public static CacheCleanupTaskFactory create(Object... given) {
        return new CacheCleanupTaskFactory(given);
    }

    @Override
    public CacheCleanupTask get() {
        return new CacheCleanupTask();
    }
}
