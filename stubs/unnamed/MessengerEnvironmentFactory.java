// Stand-in for the chat SDK's MessengerEnvironmentFactory (the rest of the maker's library): the profile's environment, which the profile module (its first argument) reads from the settings preferences that its second provider gives.
package unnamed;

import android.content.SharedPreferences;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.profile.ProfileModule;
import dagger.internal.Provider;

public final class MessengerEnvironmentFactory implements Provider<MessengerEnvironment> {
    private final Object[] given;

    private MessengerEnvironmentFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerEnvironmentFactory create(Object... given) {
        return new MessengerEnvironmentFactory(given);
    }

    @Override
    public MessengerEnvironment get() {
        return ((ProfileModule) given[0]).provideMessengerEnvironment((SharedPreferences) ((Provider<?>) given[1]).get());
    }
}
