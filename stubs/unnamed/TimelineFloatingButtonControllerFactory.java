// Stand-in for the chat SDK's TimelineFloatingButtonControllerFactory (the rest of the maker's library): a provider that makes
// TimelineFloatingButtonController from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.ui.timeline.TimelineFloatingButtonController;
import dagger.internal.Provider;

public final class TimelineFloatingButtonControllerFactory implements Provider<TimelineFloatingButtonController> {
    private final Object[] given;

    private TimelineFloatingButtonControllerFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineFloatingButtonControllerFactory create(Object... given) {
        return new TimelineFloatingButtonControllerFactory(given);
    }

    @Override
    public TimelineFloatingButtonController get() {
        return new TimelineFloatingButtonController(given);
    }
}
