// Stand-in for the chat SDK's ChatTimelineViewController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline;

public class ChatTimelineViewController {
    public final Object[] given;

    public ChatTimelineViewController(Object... given) {
        this.given = given;
    }
}
