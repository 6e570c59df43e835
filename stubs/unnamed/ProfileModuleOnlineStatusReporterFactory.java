// Stand-in for the chat SDK's ProfileModuleOnlineStatusReporterFactory (the rest of the maker's library): the profile's online status reporter, which the profile module (its first argument) picks by the toggle and the reporter that its providers give.
package unnamed;

import com.yandex.messaging.internal.authorized.online.OnlineStatusReporterImpl;
import com.yandex.messaging.profile.ProfileModule;
import dagger.internal.Provider;

public final class ProfileModuleOnlineStatusReporterFactory implements Provider<OnlineStatusReporter> {
    private final Object[] given;

    private ProfileModuleOnlineStatusReporterFactory(Object[] given) {
        this.given = given;
    }

    public static ProfileModuleOnlineStatusReporterFactory create(Object... given) {
        return new ProfileModuleOnlineStatusReporterFactory(given);
    }

    @Override
    public OnlineStatusReporter get() {
        return ((ProfileModule) given[0]).provideOnlineStatusReporter((FeatureToggle) ((Provider<?>) given[1]).get(), () -> (OnlineStatusReporterImpl) ((Provider<?>) given[2]).get());
    }
}
