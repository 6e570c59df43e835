// Stand-in for the chat SDK's StickerSendHandlerFactory (the rest of the maker's library): a provider that makes
// StickerSendHandler from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StickerSendHandlerFactory implements Provider<unnamed.StickerSendHandler> {
    private final Object[] given;

    private StickerSendHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static StickerSendHandlerFactory create(Object... given) {
        return new StickerSendHandlerFactory(given);
    }

    @Override
    public unnamed.StickerSendHandler get() {
        return new unnamed.StickerSendHandler(given);
    }
}
