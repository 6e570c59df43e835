// Stand-in for the chat SDK's PersistentStorageFactory (the rest of the maker's library): a provider that makes the
// profile's PersistentStorage over its store, which the profile's module (1st) opens in the profile's folder (3rd)
// with the context (2nd) on the logic looper (6th).
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.squareup.moshi.Moshi;
import com.yandex.messaging.internal.storage.PersistentStorage;
import com.yandex.messaging.profile.ProfileModule;
import dagger.internal.Provider;
import java.io.File;

public final class PersistentStorageFactory implements Provider<PersistentStorage> {
    private final Object[] given;

    private PersistentStorageFactory(Object[] given) {
        this.given = given;
    }

    public static PersistentStorageFactory create(Object... given) {
        return new PersistentStorageFactory(given);
    }

    private Object value(int i) {
        return given[i] instanceof Provider ? ((Provider<?>) given[i]).get() : null;
    }

    @Override
    public PersistentStorage get() {
        return new PersistentStorage(((ProfileModule) given[0]).provideAppDatabase((Context) value(1), (File) value(2),
                new Moshi.Builder().build(), new DebugCursorController(), (Looper) value(5)));
    }
}
