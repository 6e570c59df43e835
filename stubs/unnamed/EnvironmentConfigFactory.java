// Stand-in for the chat SDK's EnvironmentConfigFactory (the rest of the maker's library): a provider that makes
// EnvironmentConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class EnvironmentConfigFactory implements Provider<EnvironmentConfig> {
    private final Object[] given;

    private EnvironmentConfigFactory(Object[] given) {
        this.given = given;
    }

    public static EnvironmentConfigFactory create(Object... given) {
        return new EnvironmentConfigFactory(given);
    }

    @Override
    public EnvironmentConfig get() {
        return new EnvironmentConfig();
    }
}
