// Stand-in for the chat SDK's MeetingObserverFactory (the rest of the maker's library): a provider that makes
// MeetingObserver (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class MeetingObserverFactory implements Provider<MeetingObserver> {
    private final Object[] given;

    private MeetingObserverFactory(Object[] given) {
        this.given = given;
    }

    public static MeetingObserverFactory create(Object... given) {
        return new MeetingObserverFactory(given);
    }

    @Override
    public MeetingObserver get() {
        return new MeetingObserver();
    }
}
