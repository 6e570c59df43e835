// Stand-in for the chat SDK's TimelineScrollProvider (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline;

public class TimelineScrollProvider {
    public final Object[] given;

    public TimelineScrollProvider(Object... given) {
        this.given = given;
    }
}
