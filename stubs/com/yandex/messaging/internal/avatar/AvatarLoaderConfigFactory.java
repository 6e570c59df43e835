// Stand-in for the chat SDK's AvatarLoaderConfigFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package com.yandex.messaging.internal.avatar;

import dagger.internal.Provider;

public final class AvatarLoaderConfigFactory implements Provider<Object> {
    private final Object[] given;

    private AvatarLoaderConfigFactory(Object[] given) {
        this.given = given;
    }

    public static AvatarLoaderConfigFactory create(Object... given) {
        return new AvatarLoaderConfigFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
