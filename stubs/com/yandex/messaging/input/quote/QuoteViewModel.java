// Stand-in for the chat SDK's QuoteViewModel (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.input.quote;

public class QuoteViewModel {
    public final Object[] given;

    public QuoteViewModel(Object... given) {
        this.given = given;
    }
}
