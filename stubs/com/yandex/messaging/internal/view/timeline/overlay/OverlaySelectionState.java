// Stand-in for the chat SDK's OverlaySelectionState (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.view.timeline.overlay;

public class OverlaySelectionState {
    public final Object[] given;

    public OverlaySelectionState(Object... given) {
        this.given = given;
    }
}
