// Stand-in for the chat SDK's AuthCredentialsFactory (the rest of the maker's library): a provider that makes AuthCredentials (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AuthCredentialsFactory implements Provider<AuthCredentials> {
    private final Object[] given;

    private AuthCredentialsFactory(Object[] given) {
        this.given = given;
    }

    public static AuthCredentialsFactory create(Object... given) {
        return new AuthCredentialsFactory(given);
    }

    @Override
    public AuthCredentials get() {
        return new AuthCredentials();
    }
}
