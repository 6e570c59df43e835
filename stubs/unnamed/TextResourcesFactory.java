// Stand-in for the chat SDK's TextResourcesFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class TextResourcesFactory implements Provider<Object> {
    private final Object[] given;

    private TextResourcesFactory(Object[] given) {
        this.given = given;
    }

    public static TextResourcesFactory create(Object... given) {
        return new TextResourcesFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
