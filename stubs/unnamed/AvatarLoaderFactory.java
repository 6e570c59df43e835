// Stand-in for the chat SDK's AvatarLoaderFactory (the rest of the maker's library): a provider that makes
// AvatarLoader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AvatarLoaderFactory implements Provider<AvatarLoader> {
    private final Object[] given;

    private AvatarLoaderFactory(Object[] given) {
        this.given = given;
    }

    public static AvatarLoaderFactory create(Object... given) {
        return new AvatarLoaderFactory(given);
    }

    @Override
    public AvatarLoader get() {
        return new AvatarLoader();
    }
}
