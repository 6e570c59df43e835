// Stand-in for the chat SDK's AuthorizedConfigFactory (the rest of the maker's library): a provider that makes AuthorizedConfig from the
// providers it is given.
package com.yandex.messaging.internal.authorized;

import dagger.internal.Provider;

public final class AuthorizedConfigFactory implements Provider<com.yandex.messaging.internal.authorized.AuthorizedConfig> {
    private final Object[] given;

    private AuthorizedConfigFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedConfigFactory create(Object... given) {
        return new AuthorizedConfigFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.AuthorizedConfig get() {
        return new com.yandex.messaging.internal.authorized.AuthorizedConfig(given);
    }
}
