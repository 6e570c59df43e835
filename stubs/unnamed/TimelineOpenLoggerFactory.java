// Stand-in for the chat SDK's TimelineOpenLoggerFactory (the rest of the maker's library): a provider that makes
// TimelineOpenLogger (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.analytics.TimelineOpenLogger;
import dagger.internal.Provider;

public final class TimelineOpenLoggerFactory implements Provider<TimelineOpenLogger> {
    private final Object[] given;

    private TimelineOpenLoggerFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineOpenLoggerFactory create(Object... given) {
        return new TimelineOpenLoggerFactory(given);
    }

    @Override
    public TimelineOpenLogger get() {
        return new TimelineOpenLogger() { };
    }
}
