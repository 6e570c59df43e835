// Stand-in for the chat SDK's ChangeChatTranslationUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.translator;

public class ChangeChatTranslationUseCase {
    public final Object[] given;

    public ChangeChatTranslationUseCase(Object... given) {
        this.given = given;
    }
}
