// Stand-in for the chat SDK's GetChatLinkUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.chat.domain;

public class GetChatLinkUseCase {
    public final Object[] given;

    public GetChatLinkUseCase(Object... given) {
        this.given = given;
    }
}
