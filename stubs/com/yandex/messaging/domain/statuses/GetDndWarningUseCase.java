// Stand-in for the chat SDK's GetDndWarningUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain.statuses;

public class GetDndWarningUseCase {
    public final Object[] given;

    public GetDndWarningUseCase(Object... given) {
        this.given = given;
    }
}
