// Stand-in for the chat SDK's GetUnreadCountFilteredUseCase (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.domain.unreadcount;

public class GetUnreadCountFilteredUseCase {
    public final Object[] given;

    public GetUnreadCountFilteredUseCase(Object... given) {
        this.given = given;
    }
}
