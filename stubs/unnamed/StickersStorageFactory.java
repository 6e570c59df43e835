// Stand-in for the chat SDK's StickersStorageFactory (the rest of the maker's library): a provider that makes
// StickersStorage (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.storage.stickers.StickersStorage;
import dagger.internal.Provider;

public final class StickersStorageFactory implements Provider<StickersStorage> {
    private final Object[] given;

    private StickersStorageFactory(Object[] given) {
        this.given = given;
    }

    public static StickersStorageFactory create(Object... given) {
        return new StickersStorageFactory(given);
    }

    @Override
    public StickersStorage get() {
        return new StickersStorage();
    }
}
