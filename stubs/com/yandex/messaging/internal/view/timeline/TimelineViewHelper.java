// Stand-in for the chat SDK's TimelineViewHelper (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline;

public class TimelineViewHelper {
    public final Object[] given;

    public TimelineViewHelper(Object... given) {
        this.given = given;
    }
}
