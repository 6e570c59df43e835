// Stand-in for the chat SDK's TimelineMediaController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class TimelineMediaController {
    public final Object[] given;

    public TimelineMediaController(Object... given) {
        this.given = given;
    }
}
