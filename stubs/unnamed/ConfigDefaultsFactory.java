// Stand-in for the chat SDK's ConfigDefaultsFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ConfigDefaultsFactory implements Provider<Object> {
    private final Object[] given;

    private ConfigDefaultsFactory(Object[] given) {
        this.given = given;
    }

    public static ConfigDefaultsFactory create(Object... given) {
        return new ConfigDefaultsFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
