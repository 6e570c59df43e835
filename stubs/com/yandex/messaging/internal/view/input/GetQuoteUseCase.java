// Stand-in for the chat SDK's GetQuoteUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.input;

public class GetQuoteUseCase {
    public final Object[] given;

    public GetQuoteUseCase(Object... given) {
        this.given = given;
    }
}
