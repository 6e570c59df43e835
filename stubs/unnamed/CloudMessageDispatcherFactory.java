// Stand-in for the chat SDK's CloudMessageDispatcherFactory (the rest of the maker's library): a provider that makes
// CloudMessageDispatcher (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CloudMessageDispatcherFactory implements Provider<CloudMessageDispatcher> {
    private final Object[] given;

    private CloudMessageDispatcherFactory(Object[] given) {
        this.given = given;
    }

    public static CloudMessageDispatcherFactory create(Object... given) {
        return new CloudMessageDispatcherFactory(given);
    }

    @Override
    public CloudMessageDispatcher get() {
        return new CloudMessageDispatcher();
    }
}
