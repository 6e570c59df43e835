// Stand-in for the chat SDK's AssetImageHandlerFactory (the rest of the maker's library): a provider that makes
// AssetImageHandler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AssetImageHandlerFactory implements Provider<AssetImageHandler> {
    private final Object[] given;

    private AssetImageHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static AssetImageHandlerFactory create(Object... given) {
        return new AssetImageHandlerFactory(given);
    }

    @Override
    public AssetImageHandler get() {
        return new AssetImageHandler();
    }
}
