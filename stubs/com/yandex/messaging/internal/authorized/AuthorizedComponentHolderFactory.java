// Stand-in for the chat SDK's AuthorizedComponentHolderFactory (the rest of the maker's library): a provider that makes
// AuthorizedComponentHolder (the stand-in holds nothing).
package com.yandex.messaging.internal.authorized;

import dagger.internal.Provider;

public final class AuthorizedComponentHolderFactory implements Provider<com.yandex.messaging.internal.authorized.AuthorizedComponentHolder> {
    private final Object[] given;

    private AuthorizedComponentHolderFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedComponentHolderFactory create(Object... given) {
        return new AuthorizedComponentHolderFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.AuthorizedComponentHolder get() {
        return new com.yandex.messaging.internal.authorized.AuthorizedComponentHolder();
    }
}
