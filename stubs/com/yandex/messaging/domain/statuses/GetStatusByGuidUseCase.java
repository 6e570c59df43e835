// Stand-in for the chat SDK's GetStatusByGuidUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain.statuses;

public class GetStatusByGuidUseCase {
    public final Object[] given;

    public GetStatusByGuidUseCase(Object... given) {
        this.given = given;
    }
}
