// Stand-in for the chat SDK's InputTextFormatterFactory (the rest of the maker's library): a provider that makes
// the providers it is given, as they are.
package unnamed;

import dagger.internal.Provider;

public final class InputTextFormatterFactory implements Provider<Object> {
    private final Object[] given;

    private InputTextFormatterFactory(Object[] given) {
        this.given = given;
    }

    public static InputTextFormatterFactory create(Object... given) {
        return new InputTextFormatterFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
