// Stand-in for the chat SDK's ChatPinnedMessageBrick (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.chat;

public class ChatPinnedMessageBrick {
    public final Object[] given;

    public ChatPinnedMessageBrick(Object... given) {
        this.given = given;
    }
}
