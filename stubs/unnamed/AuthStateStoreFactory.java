// Stand-in for the chat SDK's AuthStateStoreFactory (the rest of the maker's library): a provider that makes
// AuthStateStore (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AuthStateStoreFactory implements Provider<AuthStateStore> {
    private final Object[] given;

    private AuthStateStoreFactory(Object[] given) {
        this.given = given;
    }

    public static AuthStateStoreFactory create(Object... given) {
        return new AuthStateStoreFactory(given);
    }

    @Override
    public AuthStateStore get() {
        return new AuthStateStore();
    }
}
