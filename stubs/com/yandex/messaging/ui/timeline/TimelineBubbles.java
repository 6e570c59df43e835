// Stand-in for the chat SDK's TimelineBubbles (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class TimelineBubbles {
    public final Object[] given;

    public TimelineBubbles(Object... given) {
        this.given = given;
    }
}
