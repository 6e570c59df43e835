// Stand-in for the chat SDK's GetPollInfoUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain.poll;

public class GetPollInfoUseCase {
    public final Object[] given;

    public GetPollInfoUseCase(Object... given) {
        this.given = given;
    }
}
