// Stand-in for the chat SDK's AvatarImageHandlerFactory (the rest of the maker's library): a provider that makes
// AvatarImageHandler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AvatarImageHandlerFactory implements Provider<AvatarImageHandler> {
    private final Object[] given;

    private AvatarImageHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static AvatarImageHandlerFactory create(Object... given) {
        return new AvatarImageHandlerFactory(given);
    }

    @Override
    public AvatarImageHandler get() {
        return new AvatarImageHandler();
    }
}
