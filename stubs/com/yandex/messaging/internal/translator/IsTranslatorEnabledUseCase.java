// Stand-in for the chat SDK's IsTranslatorEnabledUseCase (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.translator;

public class IsTranslatorEnabledUseCase {
    public final Object[] given;

    public IsTranslatorEnabledUseCase(Object... given) {
        this.given = given;
    }
}
