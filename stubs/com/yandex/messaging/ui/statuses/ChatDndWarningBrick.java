// Stand-in for the chat SDK's ChatDndWarningBrick (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.statuses;

public class ChatDndWarningBrick {
    public final Object[] given;

    public ChatDndWarningBrick(Object... given) {
        this.given = given;
    }
}
