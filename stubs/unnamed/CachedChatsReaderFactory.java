// Stand-in for the chat SDK's CachedChatsReaderFactory (the rest of the maker's library): a provider that makes
// CachedChatsReader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CachedChatsReaderFactory implements Provider<CachedChatsReader> {
    private final Object[] given;

    private CachedChatsReaderFactory(Object[] given) {
        this.given = given;
    }

    public static CachedChatsReaderFactory create(Object... given) {
        return new CachedChatsReaderFactory(given);
    }

    @Override
    public CachedChatsReader get() {
        return new CachedChatsReader();
    }
}
