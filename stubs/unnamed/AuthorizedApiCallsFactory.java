// Stand-in for the chat SDK's AuthorizedApiCallsFactory (the rest of the maker's library): a provider that makes AuthorizedApiCalls from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AuthorizedApiCallsFactory implements Provider<com.yandex.messaging.internal.net.AuthorizedApiCalls> {
    private final Object[] given;

    private AuthorizedApiCallsFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedApiCallsFactory create(Object... given) {
        return new AuthorizedApiCallsFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.net.AuthorizedApiCalls get() {
        return new com.yandex.messaging.internal.net.AuthorizedApiCalls();
    }
}
