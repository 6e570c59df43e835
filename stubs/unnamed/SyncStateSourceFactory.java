// Stand-in for the chat SDK's SyncStateSourceFactory (the rest of the maker's library): a provider that makes
// SyncStateSource (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class SyncStateSourceFactory implements Provider<SyncStateSource> {
    private final Object[] given;

    private SyncStateSourceFactory(Object[] given) {
        this.given = given;
    }

    public static SyncStateSourceFactory create(Object... given) {
        return new SyncStateSourceFactory(given);
    }

    @Override
    public SyncStateSource get() {
        return new SyncStateSource();
    }
}
