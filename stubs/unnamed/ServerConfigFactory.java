// Stand-in for the chat SDK's ServerConfigFactory (the rest of the maker's library): a provider that makes
// ServerConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ServerConfigFactory implements Provider<ServerConfig> {
    private final Object[] given;

    private ServerConfigFactory(Object[] given) {
        this.given = given;
    }

    public static ServerConfigFactory create(Object... given) {
        return new ServerConfigFactory(given);
    }

    @Override
    public ServerConfig get() {
        return new ServerConfig();
    }
}
