// Stand-in for the chat SDK's InputStateControllerFactory (the rest of the maker's library): a provider that makes
// InputStateController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class InputStateControllerFactory implements Provider<InputStateController> {
    private final Object[] given;

    private InputStateControllerFactory(Object[] given) {
        this.given = given;
    }

    public static InputStateControllerFactory create(Object... given) {
        return new InputStateControllerFactory(given);
    }

    @Override
    public InputStateController get() {
        return new InputStateController(given);
    }
}
