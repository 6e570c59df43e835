// Stand-in for the chat SDK's InputEditControllerFactory (the rest of the maker's library): a provider that makes
// InputEditController (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class InputEditControllerFactory implements Provider<com.yandex.messaging.input.InputEditController> {
    private final Object[] given;

    private InputEditControllerFactory(Object[] given) {
        this.given = given;
    }

    public static InputEditControllerFactory create(Object... given) {
        return new InputEditControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.input.InputEditController get() {
        return new com.yandex.messaging.input.InputEditController();
    }
}
