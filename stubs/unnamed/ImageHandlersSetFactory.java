// Stand-in for the chat SDK's ImageHandlersSetFactory (the rest of the maker's library): a provider that makes
// ImageHandlersSet (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ImageHandlersSetFactory implements Provider<ImageHandlersSet> {
    private final Object[] given;

    private ImageHandlersSetFactory(Object[] given) {
        this.given = given;
    }

    public static ImageHandlersSetFactory create(Object... given) {
        return new ImageHandlersSetFactory(given);
    }

    @Override
    public ImageHandlersSet get() {
        return new ImageHandlersSet();
    }
}
