// Stand-in for the chat SDK's TimelineItemBinder (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline;

public class TimelineItemBinder {
    public final Object[] given;

    public TimelineItemBinder(Object... given) {
        this.given = given;
    }
}
