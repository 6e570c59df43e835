// Stand-in for the chat SDK's ConfigDefaultsFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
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
