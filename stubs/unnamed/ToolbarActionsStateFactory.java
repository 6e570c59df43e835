// Stand-in for the chat SDK's ToolbarActionsStateFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ToolbarActionsStateFactory implements Provider<Object> {
    private final Object[] given;

    private ToolbarActionsStateFactory(Object[] given) {
        this.given = given;
    }

    public static ToolbarActionsStateFactory create(Object... given) {
        return new ToolbarActionsStateFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
