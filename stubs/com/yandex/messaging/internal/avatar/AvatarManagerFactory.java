// Stand-in for the chat SDK's AvatarManagerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package com.yandex.messaging.internal.avatar;

import dagger.internal.Provider;

public final class AvatarManagerFactory implements Provider<Object> {
    private final Object[] given;

    private AvatarManagerFactory(Object[] given) {
        this.given = given;
    }

    public static AvatarManagerFactory create(Object... given) {
        return new AvatarManagerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
