// Stand-in for the chat SDK's TimelineUserActions (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class TimelineUserActions {
    public final Object[] given;

    public TimelineUserActions(Object... given) {
        this.given = given;
    }
}
