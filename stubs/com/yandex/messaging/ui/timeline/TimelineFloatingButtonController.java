// Stand-in for the chat SDK's TimelineFloatingButtonController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class TimelineFloatingButtonController {
    public final Object[] given;

    public TimelineFloatingButtonController(Object... given) {
        this.given = given;
    }
}
