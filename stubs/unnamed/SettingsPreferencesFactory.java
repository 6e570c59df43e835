// Stand-in for the chat SDK's SettingsPreferencesFactory (the rest of the maker's library): a provider of the
// profile's settings preferences, an app preferences file per profile id (its second provider) from the context that
// its first provider gives.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Provider;

public final class SettingsPreferencesFactory implements Provider<SharedPreferences> {
    private final Object[] given;

    private SettingsPreferencesFactory(Object[] given) {
        this.given = given;
    }

    public static SettingsPreferencesFactory create(Object... given) {
        return new SettingsPreferencesFactory(given);
    }

    @Override
    public SharedPreferences get() {
        return ((Context) ((Provider<?>) given[0]).get()).getSharedPreferences("messenger_settings_" + ((Provider<?>) given[1]).get(), Context.MODE_PRIVATE);
    }
}
