// Stand-in for the chat SDK's ChatCacheFactory (the rest of the maker's library): a provider that makes ChatCache from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ChatCacheFactory implements Provider<unnamed.ChatCache> {
    private final Object[] given;

    private ChatCacheFactory(Object[] given) {
        this.given = given;
    }

    public static ChatCacheFactory create(Object... given) {
        return new ChatCacheFactory(given);
    }

    @Override
    public unnamed.ChatCache get() {
        return new unnamed.ChatCache(given);
    }
}
