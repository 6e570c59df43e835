// Stand-in for the chat SDK's AuthRepositoryFactory (the rest of the maker's library): a provider that makes AuthRepository from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AuthRepositoryFactory implements Provider<unnamed.AuthRepository> {
    private final Object[] given;

    private AuthRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static AuthRepositoryFactory create(Object... given) {
        return new AuthRepositoryFactory(given);
    }

    @Override
    public unnamed.AuthRepository get() {
        return new unnamed.AuthRepository(given);
    }
}
