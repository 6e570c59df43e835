// Stand-in for the chat SDK's SessionStateProviderFactory (the rest of the maker's library): a provider that makes SessionStateProvider from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class SessionStateProviderFactory implements Provider<unnamed.SessionStateProvider> {
    private final Object[] given;

    private SessionStateProviderFactory(Object[] given) {
        this.given = given;
    }

    public static SessionStateProviderFactory create(Object... given) {
        return new SessionStateProviderFactory(given);
    }

    @Override
    public unnamed.SessionStateProvider get() {
        return new unnamed.SessionStateProvider(given);
    }
}
