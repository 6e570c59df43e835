// Stand-in for the chat SDK's PendingStarsStorageFactory (the rest of the maker's library): a provider that makes
// PendingStarsStorage (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.data.PendingStarsStorage;
import dagger.internal.Provider;

public final class PendingStarsStorageFactory implements Provider<PendingStarsStorage> {
    private final Object[] given;

    private PendingStarsStorageFactory(Object[] given) {
        this.given = given;
    }

    public static PendingStarsStorageFactory create(Object... given) {
        return new PendingStarsStorageFactory(given);
    }

    @Override
    public PendingStarsStorage get() {
        return new PendingStarsStorage();
    }
}
