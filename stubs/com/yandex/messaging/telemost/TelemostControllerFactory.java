// Stand-in for the chat SDK's TelemostControllerFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
package com.yandex.messaging.telemost;

import dagger.internal.Provider;

public final class TelemostControllerFactory implements Provider<Object> {
    private final Object[] given;

    private TelemostControllerFactory(Object[] given) {
        this.given = given;
    }

    public static TelemostControllerFactory create(Object... given) {
        return new TelemostControllerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
