// Stand-in for the chat SDK's TimelineUserActionsFactory (the rest of the maker's library): a provider that makes
// TimelineUserActions from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.ui.timeline.TimelineUserActions;
import dagger.internal.Provider;

public final class TimelineUserActionsFactory implements Provider<TimelineUserActions> {
    private final Object[] given;

    private TimelineUserActionsFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineUserActionsFactory create(Object... given) {
        return new TimelineUserActionsFactory(given);
    }

    @Override
    public TimelineUserActions get() {
        return new TimelineUserActions();
    }
}
