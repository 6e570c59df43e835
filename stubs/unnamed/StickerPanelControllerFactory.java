// Stand-in for the chat SDK's StickerPanelControllerFactory (the rest of the maker's library): a provider that makes
// StickerPanelController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class StickerPanelControllerFactory implements Provider<com.yandex.messaging.internal.view.stickers.StickerPanelController> {
    private final Object[] given;

    private StickerPanelControllerFactory(Object[] given) {
        this.given = given;
    }

    public static StickerPanelControllerFactory create(Object... given) {
        return new StickerPanelControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.stickers.StickerPanelController get() {
        return new com.yandex.messaging.internal.view.stickers.StickerPanelController(given);
    }
}
