// Stand-in for the chat SDK's SyncManagerFactory (the rest of the maker's library): a provider that makes
// SyncManager (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.authorized.sync.SyncManager;
import dagger.internal.Provider;

public final class SyncManagerFactory implements Provider<SyncManager> {
    private final Object[] given;

    private SyncManagerFactory(Object[] given) {
        this.given = given;
    }

    public static SyncManagerFactory create(Object... given) {
        return new SyncManagerFactory(given);
    }

    @Override
    public SyncManager get() {
        return new SyncManager() { };
    }
}
