// Stand-in for the chat SDK's TimelineOpenTrackerFactory (the rest of the maker's library): a provider that makes
// TimelineOpenTracker from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TimelineOpenTrackerFactory implements Provider<unnamed.TimelineOpenTracker> {
    private final Object[] given;

    private TimelineOpenTrackerFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineOpenTrackerFactory create(Object... given) {
        return new TimelineOpenTrackerFactory(given);
    }

    @Override
    public unnamed.TimelineOpenTracker get() {
        return new unnamed.TimelineOpenTracker(given);
    }
}
