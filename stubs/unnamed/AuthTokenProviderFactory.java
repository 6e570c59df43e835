// Stand-in for the chat SDK's AuthTokenProviderFactory (the rest of the maker's library): a provider that makes AuthTokenProvider from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AuthTokenProviderFactory implements Provider<unnamed.AuthTokenProvider> {
    private final Object[] given;

    private AuthTokenProviderFactory(Object[] given) {
        this.given = given;
    }

    public static AuthTokenProviderFactory create(Object... given) {
        return new AuthTokenProviderFactory(given);
    }

    @Override
    public unnamed.AuthTokenProvider get() {
        return new unnamed.AuthTokenProvider(given);
    }
}
