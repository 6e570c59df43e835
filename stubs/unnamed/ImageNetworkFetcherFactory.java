// Stand-in for the chat SDK's ImageNetworkFetcherFactory (the rest of the maker's library): a provider that makes
// ImageNetworkFetcher (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ImageNetworkFetcherFactory implements Provider<ImageNetworkFetcher> {
    private final Object[] given;

    private ImageNetworkFetcherFactory(Object[] given) {
        this.given = given;
    }

    public static ImageNetworkFetcherFactory create(Object... given) {
        return new ImageNetworkFetcherFactory(given);
    }

    @Override
    public ImageNetworkFetcher get() {
        return new ImageNetworkFetcher();
    }
}
