// Stand-in for the chat SDK's ImageManagerAdapterFactory (the rest of the maker's library): a provider that makes
// ImageManagerAdapter (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ImageManagerAdapterFactory implements Provider<ImageManagerAdapter> {
    private final Object[] given;

    private ImageManagerAdapterFactory(Object[] given) {
        this.given = given;
    }

    public static ImageManagerAdapterFactory create(Object... given) {
        return new ImageManagerAdapterFactory(given);
    }

    @Override
    public ImageManagerAdapter get() {
        return new ImageManagerAdapter();
    }
}
