// Stand-in for the chat SDK's ToolbarSubtitleBinderFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ToolbarSubtitleBinderFactory implements Provider<Object> {
    private final Object[] given;

    private ToolbarSubtitleBinderFactory(Object[] given) {
        this.given = given;
    }

    public static ToolbarSubtitleBinderFactory create(Object... given) {
        return new ToolbarSubtitleBinderFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
