// Stand-in for the chat SDK's PersistentStorageFactory (the rest of the maker's library): a provider that makes PersistentStorage (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.storage.PersistentStorage;
import dagger.internal.Provider;

public final class PersistentStorageFactory implements Provider<PersistentStorage> {
    private final Object[] given;

    private PersistentStorageFactory(Object[] given) {
        this.given = given;
    }

    public static PersistentStorageFactory create(Object... given) {
        return new PersistentStorageFactory(given);
    }

    @Override
    public PersistentStorage get() {
        return new PersistentStorage();
    }
}
