// Stand-in for the chat SDK's ChatUpdatesBroadcasterFactory (the rest of the maker's library): a provider that makes ChatUpdatesBroadcaster from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ChatUpdatesBroadcasterFactory implements Provider<unnamed.ChatUpdatesBroadcaster> {
    private final Object[] given;

    private ChatUpdatesBroadcasterFactory(Object[] given) {
        this.given = given;
    }

    public static ChatUpdatesBroadcasterFactory create(Object... given) {
        return new ChatUpdatesBroadcasterFactory(given);
    }

    @Override
    public unnamed.ChatUpdatesBroadcaster get() {
        return new unnamed.ChatUpdatesBroadcaster(given);
    }
}
