// Stand-in for the chat SDK's AuthorizedAccessFactory (the rest of the maker's library): a provider that makes
// AuthorizedAccess (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AuthorizedAccessFactory implements Provider<com.yandex.messaging.internal.authorized.AuthorizedAccess> {
    private final Object[] given;

    private AuthorizedAccessFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedAccessFactory create(Object... given) {
        return new AuthorizedAccessFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.AuthorizedAccess get() {
        return new com.yandex.messaging.internal.authorized.AuthorizedAccess();
    }
}
