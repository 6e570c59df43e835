// Stand-in for the chat SDK's GetLastMessageUseCase (the rest of the maker's library): holds what it is built from.
package com.yandex.messaging.internal;

public class GetLastMessageUseCase {
    public final Object[] given;

    public GetLastMessageUseCase(Object... given) {
        this.given = given;
    }
}
