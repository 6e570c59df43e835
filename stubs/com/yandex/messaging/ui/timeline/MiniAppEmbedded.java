// Stand-in for the chat SDK's MiniAppEmbedded (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class MiniAppEmbedded {
    public final Object[] given;

    public MiniAppEmbedded(Object... given) {
        this.given = given;
    }
}
