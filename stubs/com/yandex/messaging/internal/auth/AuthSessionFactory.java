// Stand-in for the chat SDK's AuthSessionFactory (the rest of the maker's library): a provider that makes
// an AuthSession (the stand-in holds nothing).
package com.yandex.messaging.internal.auth;

import dagger.internal.Provider;

public final class AuthSessionFactory implements Provider<AuthSession> {
    private final Object[] given;

    private AuthSessionFactory(Object[] given) {
        this.given = given;
    }

    public static AuthSessionFactory create(Object... given) {
        return new AuthSessionFactory(given);
    }

    @Override
    public AuthSession get() {
        return new AuthSession();
    }
}
