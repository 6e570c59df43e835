// Stand-in for the chat SDK's CacheChangeNotifierFactory (the rest of the maker's library): a provider that makes
// CacheChangeNotifier (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CacheChangeNotifierFactory implements Provider<CacheChangeNotifier> {
    private final Object[] given;

    private CacheChangeNotifierFactory(Object[] given) {
        this.given = given;
    }

    public static CacheChangeNotifierFactory create(Object... given) {
        return new CacheChangeNotifierFactory(given);
    }

    @Override
    public CacheChangeNotifier get() {
        return new CacheChangeNotifier();
    }
}
