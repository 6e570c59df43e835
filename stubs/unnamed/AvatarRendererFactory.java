// Stand-in for the chat SDK's AvatarRendererFactory (the rest of the maker's library): a provider that makes
// AvatarRenderer (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AvatarRendererFactory implements Provider<AvatarRenderer> {
    private final Object[] given;

    private AvatarRendererFactory(Object[] given) {
        this.given = given;
    }

    public static AvatarRendererFactory create(Object... given) {
        return new AvatarRendererFactory(given);
    }

    @Override
    public AvatarRenderer get() {
        return new AvatarRenderer();
    }
}
