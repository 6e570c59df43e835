// Stand-in for the chat SDK's GetDisplayUserStatusUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain.statuses;

public class GetDisplayUserStatusUseCase {
    public final Object[] given;

    public GetDisplayUserStatusUseCase(Object... given) {
        this.given = given;
    }
}
