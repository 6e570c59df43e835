// Stand-in for the chat SDK's AuthorizedScopeFactory (the rest of the maker's library): a provider that makes AuthorizedScope from the
// providers it is given.
package com.yandex.messaging.internal.authorized;

import dagger.internal.Provider;

public final class AuthorizedScopeFactory implements Provider<com.yandex.messaging.internal.authorized.AuthorizedScope> {
    private final Object[] given;

    private AuthorizedScopeFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedScopeFactory create(Object... given) {
        return new AuthorizedScopeFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.AuthorizedScope get() {
        return new com.yandex.messaging.internal.authorized.AuthorizedScope(given);
    }
}
