// Stand-in for the chat SDK's TimelineActions (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline;

public class TimelineActions {
    public final Object[] given;

    public TimelineActions(Object... given) {
        this.given = given;
    }
}
