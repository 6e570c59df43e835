// Stand-in for the chat SDK's GetUserOnlineStatusUseCase (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.user;

public class GetUserOnlineStatusUseCase {
    public final Object[] given;

    public GetUserOnlineStatusUseCase(Object... given) {
        this.given = given;
    }
}
