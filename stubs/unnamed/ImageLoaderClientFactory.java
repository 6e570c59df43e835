// Stand-in for the chat SDK's ImageLoaderClientFactory (the rest of the maker's library): a provider that makes ImageLoaderClient (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ImageLoaderClientFactory implements Provider<ImageLoaderClient> {
    private final Object[] given;

    private ImageLoaderClientFactory(Object[] given) {
        this.given = given;
    }

    public static ImageLoaderClientFactory create(Object... given) {
        return new ImageLoaderClientFactory(given);
    }

    @Override
    public ImageLoaderClient get() {
        return new ImageLoaderClient();
    }
}
