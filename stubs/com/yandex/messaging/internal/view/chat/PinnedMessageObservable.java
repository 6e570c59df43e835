// Stand-in for the chat SDK's PinnedMessageObservable (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.chat;

public class PinnedMessageObservable {
    public final Object[] given;

    public PinnedMessageObservable(Object... given) {
        this.given = given;
    }
}
