// Stand-in for the chat SDK's TranslationsViewStateHolder (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline.translations;

public class TranslationsViewStateHolder {
    public final Object[] given;

    public TranslationsViewStateHolder(Object... given) {
        this.given = given;
    }
}
