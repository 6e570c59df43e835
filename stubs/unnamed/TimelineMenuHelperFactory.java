// Stand-in for the chat SDK's TimelineMenuHelperFactory (the rest of the maker's library): a provider that makes
// TimelineMenuHelper from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TimelineMenuHelperFactory implements Provider<unnamed.TimelineMenuHelper> {
    private final Object[] given;

    private TimelineMenuHelperFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineMenuHelperFactory create(Object... given) {
        return new TimelineMenuHelperFactory(given);
    }

    @Override
    public unnamed.TimelineMenuHelper get() {
        return new unnamed.TimelineMenuHelper(given);
    }
}
