// Stand-in for the chat SDK's AuthorizedComponentAccessFactory (the rest of the maker's library): a provider that makes AuthorizedComponentAccess (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AuthorizedComponentAccessFactory implements Provider<AuthorizedComponentAccess> {
    private final Object[] given;

    private AuthorizedComponentAccessFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedComponentAccessFactory create(Object... given) {
        return new AuthorizedComponentAccessFactory(given);
    }

    @Override
    public AuthorizedComponentAccess get() {
        return new AuthorizedComponentAccess();
    }
}
