// Stand-in for the chat SDK's TimelineMediaControllerFactory (the rest of the maker's library): a provider that makes
// TimelineMediaController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TimelineMediaControllerFactory implements Provider<com.yandex.messaging.ui.timeline.TimelineMediaController> {
    private final Object[] given;

    private TimelineMediaControllerFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineMediaControllerFactory create(Object... given) {
        return new TimelineMediaControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.ui.timeline.TimelineMediaController get() {
        return new com.yandex.messaging.ui.timeline.TimelineMediaController(given);
    }
}
