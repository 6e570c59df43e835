// Stand-in for the chat SDK's MessageOverlayHelper (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline.overlay;

public class MessageOverlayHelper {
    public final Object[] given;

    public MessageOverlayHelper(Object... given) {
        this.given = given;
    }

    public static class Factory {
        public final Object[] given;

        public Factory(Object... given) {
            this.given = given;
        }
    }
}
