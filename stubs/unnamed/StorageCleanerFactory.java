// Stand-in for the chat SDK's StorageCleanerFactory (the rest of the maker's library): a provider that makes the
// profile's StorageCleaner from what its providers give (profile folder, preferences folder, profile id, analytics,
// preferences).
package unnamed;

import android.content.SharedPreferences;
import com.yandex.messaging.internal.storage.StorageCleaner;
import dagger.internal.Provider;
import java.io.File;

public final class StorageCleanerFactory implements Provider<StorageCleaner> {
    private final Provider<?>[] given;

    private StorageCleanerFactory(Provider<?>[] given) {
        this.given = given;
    }

    public static StorageCleanerFactory create(Provider<?>... given) {
        return new StorageCleanerFactory(given);
    }

    @Override
    public StorageCleaner get() {
        return new StorageCleaner((File) given[0].get(), (File) given[1].get(), (String) given[2].get(), (AnalyticsReporter) given[3].get(), (SharedPreferences) given[4].get());
    }
}
