// Stand-in for the chat SDK's StickerPanelController (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.stickers;

public class StickerPanelController {
    public final Object[] given;

    public StickerPanelController(Object... given) {
        this.given = given;
    }
}
