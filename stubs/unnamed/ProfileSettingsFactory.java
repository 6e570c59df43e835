// Stand-in for the chat SDK's ProfileSettingsFactory (the rest of the maker's library): a provider that makes
// ProfileSettings (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ProfileSettingsFactory implements Provider<ProfileSettings> {
    private final Object[] given;

    private ProfileSettingsFactory(Object[] given) {
        this.given = given;
    }

    public static ProfileSettingsFactory create(Object... given) {
        return new ProfileSettingsFactory(given);
    }

    @Override
    public ProfileSettings get() {
        return new ProfileSettings();
    }
}
