// Stand-in for the chat SDK's GetRateLimitUseCase (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.authorized.chat;

public class GetRateLimitUseCase {
    public final Object[] given;

    public GetRateLimitUseCase(Object... given) {
        this.given = given;
    }
}
