// Stand-in for the chat SDK's TelemostControllerFactory (the rest of the maker's library): a provider that makes
// TelemostController (the stand-in holds nothing).
package com.yandex.messaging.telemost;

import dagger.internal.Provider;

public final class TelemostControllerFactory implements Provider<TelemostController> {
    private final Object[] given;

    private TelemostControllerFactory(Object[] given) {
        this.given = given;
    }

    public static TelemostControllerFactory create(Object... given) {
        return new TelemostControllerFactory(given);
    }

    @Override
    public TelemostController get() {
        return new TelemostController();
    }
}
