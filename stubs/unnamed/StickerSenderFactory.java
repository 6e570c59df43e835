// Stand-in for the chat SDK's StickerSenderFactory (the rest of the maker's library): a provider that makes
// StickerSender from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StickerSenderFactory implements Provider<unnamed.StickerSender> {
    private final Object[] given;

    private StickerSenderFactory(Object[] given) {
        this.given = given;
    }

    public static StickerSenderFactory create(Object... given) {
        return new StickerSenderFactory(given);
    }

    @Override
    public unnamed.StickerSender get() {
        return new unnamed.StickerSender(given);
    }
}
