// Stand-in for the chat SDK's GetMessageMenuUseCase (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal;

public class GetMessageMenuUseCase {
    public final Object[] given;

    public GetMessageMenuUseCase(Object... given) {
        this.given = given;
    }
}
