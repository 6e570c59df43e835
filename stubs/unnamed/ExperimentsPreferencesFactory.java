// Stand-in for the chat SDK's ExperimentsPreferencesFactory (the rest of the maker's library): a provider of the
// profile's experiments preferences, an app preferences file  from the context that
// its first provider gives.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Provider;

public final class ExperimentsPreferencesFactory implements Provider<SharedPreferences> {
    private final Object[] given;

    private ExperimentsPreferencesFactory(Object[] given) {
        this.given = given;
    }

    public static ExperimentsPreferencesFactory create(Object... given) {
        return new ExperimentsPreferencesFactory(given);
    }

    @Override
    public SharedPreferences get() {
        return ((Context) ((Provider<?>) given[0]).get()).getSharedPreferences("messenger_experiments", Context.MODE_PRIVATE);
    }
}
