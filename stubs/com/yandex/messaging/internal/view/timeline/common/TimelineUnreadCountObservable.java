// Stand-in for the chat SDK's TimelineUnreadCountObservable (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline.common;

public class TimelineUnreadCountObservable {
    public final Object[] given;

    public TimelineUnreadCountObservable(Object... given) {
        this.given = given;
    }
}
