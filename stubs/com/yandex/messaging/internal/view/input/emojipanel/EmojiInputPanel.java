// Stand-in for the chat SDK's EmojiInputPanel (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.input.emojipanel;

public class EmojiInputPanel {
    public final Object[] given;

    public EmojiInputPanel(Object... given) {
        this.given = given;
    }
}
