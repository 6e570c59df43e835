// Stand-in for the chat SDK's ConfigRequestsFactory (the rest of the maker's library): a provider that makes
// ConfigRequests (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ConfigRequestsFactory implements Provider<ConfigRequests> {
    private final Object[] given;

    private ConfigRequestsFactory(Object[] given) {
        this.given = given;
    }

    public static ConfigRequestsFactory create(Object... given) {
        return new ConfigRequestsFactory(given);
    }

    @Override
    public ConfigRequests get() {
        return new ConfigRequests();
    }
}
