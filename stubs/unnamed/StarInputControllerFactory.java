// Stand-in for the chat SDK's StarInputControllerFactory (the rest of the maker's library): a provider that makes
// StarInputController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StarInputControllerFactory implements Provider<com.yandex.messaging.internal.view.input.StarInputController> {
    private final Object[] given;

    private StarInputControllerFactory(Object[] given) {
        this.given = given;
    }

    public static StarInputControllerFactory create(Object... given) {
        return new StarInputControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.StarInputController get() {
        return new com.yandex.messaging.internal.view.input.StarInputController(given);
    }
}
