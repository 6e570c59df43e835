// Stand-in for the chat SDK's ProfileDirectoriesFactory (the rest of the maker's library): a provider that makes
// ProfileDirectories (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ProfileDirectoriesFactory implements Provider<ProfileDirectories> {
    private final Object[] given;

    private ProfileDirectoriesFactory(Object[] given) {
        this.given = given;
    }

    public static ProfileDirectoriesFactory create(Object... given) {
        return new ProfileDirectoriesFactory(given);
    }

    @Override
    public ProfileDirectories get() {
        return new ProfileDirectories();
    }
}
