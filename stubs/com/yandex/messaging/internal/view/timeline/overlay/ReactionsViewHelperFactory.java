// Stand-in for the chat SDK's ReactionsViewHelperFactory (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline.overlay;

public class ReactionsViewHelperFactory {
    public final Object[] given;

    public ReactionsViewHelperFactory(Object... given) {
        this.given = given;
    }
}
