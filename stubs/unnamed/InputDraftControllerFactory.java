// Stand-in for the chat SDK's InputDraftControllerFactory (the rest of the maker's library): a provider that makes
// InputDraftController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class InputDraftControllerFactory implements Provider<com.yandex.messaging.input.bricks.writing.InputDraftController> {
    private final Object[] given;

    private InputDraftControllerFactory(Object[] given) {
        this.given = given;
    }

    public static InputDraftControllerFactory create(Object... given) {
        return new InputDraftControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.input.bricks.writing.InputDraftController get() {
        return new com.yandex.messaging.input.bricks.writing.InputDraftController(given);
    }
}
