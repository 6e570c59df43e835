// Stand-in for the chat SDK's TimelineErrorUi (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class TimelineErrorUi {
    public final Object[] given;

    public TimelineErrorUi(Object... given) {
        this.given = given;
    }
}
