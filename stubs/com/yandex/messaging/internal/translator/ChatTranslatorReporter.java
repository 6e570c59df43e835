// Stand-in for the chat SDK's ChatTranslatorReporter (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.translator;

public class ChatTranslatorReporter {
    public final Object[] given;

    public ChatTranslatorReporter(Object... given) {
        this.given = given;
    }
}
