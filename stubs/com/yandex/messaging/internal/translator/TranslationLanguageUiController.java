// Stand-in for the chat SDK's TranslationLanguageUiController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.translator;

public class TranslationLanguageUiController {
    public final Object[] given;

    public TranslationLanguageUiController(Object... given) {
        this.given = given;
    }
}
