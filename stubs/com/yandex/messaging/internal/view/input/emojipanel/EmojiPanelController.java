// Stand-in for the chat SDK's EmojiPanelController (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.input.emojipanel;

public class EmojiPanelController {
    public final Object[] given;

    public EmojiPanelController(Object... given) {
        this.given = given;
    }
}
