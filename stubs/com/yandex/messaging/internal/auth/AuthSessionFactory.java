// Stand-in for the chat SDK's AuthSessionFactory (the rest of the maker's library): a provider that makes
// the profile's AuthSession from the host's configuration (2nd) and the profile's id (4th).
package com.yandex.messaging.internal.auth;

import dagger.internal.Provider;
import unnamed.SdkConfig;

public final class AuthSessionFactory implements Provider<AuthSession> {
    private final Object[] given;

    private AuthSessionFactory(Object[] given) {
        this.given = given;
    }

    public static AuthSessionFactory create(Object... given) {
        return new AuthSessionFactory(given);
    }

    private Object value(int i) {
        return given.length > i && given[i] instanceof Provider ? ((Provider<?>) given[i]).get() : null;
    }

    @Override
    public AuthSession get() {
        SdkConfig config = (SdkConfig) value(1);
        return new AuthSession(config == null ? null : config.getTokenSource(), (String) value(3));
    }
}
