// Stand-in for the chat SDK's ChatOpenTrackerFactory (the rest of the maker's library): a provider that makes
// ChatOpenTracker (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatOpenTrackerFactory implements Provider<ChatOpenTracker> {
    private final Object[] given;

    private ChatOpenTrackerFactory(Object[] given) {
        this.given = given;
    }

    public static ChatOpenTrackerFactory create(Object... given) {
        return new ChatOpenTrackerFactory(given);
    }

    @Override
    public ChatOpenTracker get() {
        return new ChatOpenTracker();
    }
}
