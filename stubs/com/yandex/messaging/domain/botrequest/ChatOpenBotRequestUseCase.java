// Stand-in for the chat SDK's ChatOpenBotRequestUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain.botrequest;

public class ChatOpenBotRequestUseCase {
    public final Object[] given;

    public ChatOpenBotRequestUseCase(Object... given) {
        this.given = given;
    }
}
