// Stand-in for the chat SDK's QuoteBrick (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.input.quote;

public class QuoteBrick {
    public final Object[] given;

    public QuoteBrick(Object... given) {
        this.given = given;
    }
}
