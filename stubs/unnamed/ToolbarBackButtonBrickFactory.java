// Stand-in for the chat SDK's ToolbarBackButtonBrickFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ToolbarBackButtonBrickFactory implements Provider<Object> {
    private final Object[] given;

    private ToolbarBackButtonBrickFactory(Object[] given) {
        this.given = given;
    }

    public static ToolbarBackButtonBrickFactory create(Object... given) {
        return new ToolbarBackButtonBrickFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
