// Stand-in for the chat SDK's MessageTextTranslationHelper (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline.translations;

public class MessageTextTranslationHelper {
    public final Object[] given;

    public MessageTextTranslationHelper(Object... given) {
        this.given = given;
    }

    public static class Factory {
        public final Object[] given;

        public Factory(Object... given) {
            this.given = given;
        }
    }
}
