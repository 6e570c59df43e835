// Stand-in for the chat SDK's SyncStateObserverFactory (the rest of the maker's library): a provider that makes
// SyncStateObserver (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class SyncStateObserverFactory implements Provider<SyncStateObserver> {
    private final Object[] given;

    private SyncStateObserverFactory(Object[] given) {
        this.given = given;
    }

    public static SyncStateObserverFactory create(Object... given) {
        return new SyncStateObserverFactory(given);
    }

    @Override
    public SyncStateObserver get() {
        return new SyncStateObserver();
    }
}
