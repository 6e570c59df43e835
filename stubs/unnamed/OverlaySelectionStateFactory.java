// Stand-in for the chat SDK's OverlaySelectionStateFactory (the rest of the maker's library): a provider that makes
// OverlaySelectionState from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class OverlaySelectionStateFactory implements Provider<com.yandex.messaging.internal.view.timeline.overlay.OverlaySelectionState> {
    private final Object[] given;

    private OverlaySelectionStateFactory(Object[] given) {
        this.given = given;
    }

    public static OverlaySelectionStateFactory create(Object... given) {
        return new OverlaySelectionStateFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.timeline.overlay.OverlaySelectionState get() {
        return new com.yandex.messaging.internal.view.timeline.overlay.OverlaySelectionState(given);
    }
}
