// Stand-in for the chat SDK's ThumbnailImageHandlerFactory (the rest of the maker's library): a provider that makes
// ThumbnailImageHandler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ThumbnailImageHandlerFactory implements Provider<ThumbnailImageHandler> {
    private final Object[] given;

    private ThumbnailImageHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static ThumbnailImageHandlerFactory create(Object... given) {
        return new ThumbnailImageHandlerFactory(given);
    }

    @Override
    public ThumbnailImageHandler get() {
        return new ThumbnailImageHandler();
    }
}
