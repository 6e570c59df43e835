// Stand-in for the chat SDK's TimelineFragmentArguments (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.ui.timeline;

public class TimelineFragmentArguments {
    public final Object[] given;

    public TimelineFragmentArguments(Object... given) {
        this.given = given;
    }
}
