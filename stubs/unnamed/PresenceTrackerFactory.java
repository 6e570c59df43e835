// Stand-in for the chat SDK's PresenceTrackerFactory (the rest of the maker's library): a provider that makes
// PresenceTracker (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class PresenceTrackerFactory implements Provider<PresenceTracker> {
    private final Object[] given;

    private PresenceTrackerFactory(Object[] given) {
        this.given = given;
    }

    public static PresenceTrackerFactory create(Object... given) {
        return new PresenceTrackerFactory(given);
    }

    @Override
    public PresenceTracker get() {
        return new PresenceTracker();
    }
}
