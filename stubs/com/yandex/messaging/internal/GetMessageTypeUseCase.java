// Stand-in for the chat SDK's GetMessageTypeUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal;

public class GetMessageTypeUseCase {
    public final Object[] given;

    public GetMessageTypeUseCase(Object... given) {
        this.given = given;
    }
}
