// Stand-in for the chat SDK's StickerPreviewHelperFactory (the rest of the maker's library): a provider that makes
// StickerPreviewHelper from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StickerPreviewHelperFactory implements Provider<unnamed.StickerPreviewHelper> {
    private final Object[] given;

    private StickerPreviewHelperFactory(Object[] given) {
        this.given = given;
    }

    public static StickerPreviewHelperFactory create(Object... given) {
        return new StickerPreviewHelperFactory(given);
    }

    @Override
    public unnamed.StickerPreviewHelper get() {
        return new unnamed.StickerPreviewHelper(given);
    }
}
