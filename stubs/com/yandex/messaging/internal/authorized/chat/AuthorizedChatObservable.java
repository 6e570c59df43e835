// Stand-in for the chat SDK's AuthorizedChatObservable (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.authorized.chat;

public class AuthorizedChatObservable {
    public final Object[] given;

    public AuthorizedChatObservable(Object... given) {
        this.given = given;
    }
}
