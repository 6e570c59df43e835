// Stand-in for the chat SDK's ChatInputHeightState (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.chat;

public class ChatInputHeightState {
    public final Object[] given;

    public ChatInputHeightState(Object... given) {
        this.given = given;
    }

    /** The input's height in pixels, as last reported. */
    public int height;

    public void update(int height) {
        this.height = height;
    }
}
