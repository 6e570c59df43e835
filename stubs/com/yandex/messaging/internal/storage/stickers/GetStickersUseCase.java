// Stand-in for the chat SDK's GetStickersUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.storage.stickers;

public class GetStickersUseCase {
    public final Object[] given;

    public GetStickersUseCase(Object... given) {
        this.given = given;
    }
}
