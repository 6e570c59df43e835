// Stand-in for the chat SDK's AuthorizedLifecycleFactory (the rest of the maker's library): a provider that makes
// AuthorizedLifecycle (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AuthorizedLifecycleFactory implements Provider<com.yandex.messaging.internal.authorized.AuthorizedLifecycle> {
    private final Object[] given;

    private AuthorizedLifecycleFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedLifecycleFactory create(Object... given) {
        return new AuthorizedLifecycleFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.AuthorizedLifecycle get() {
        return new com.yandex.messaging.internal.authorized.AuthorizedLifecycle();
    }
}
