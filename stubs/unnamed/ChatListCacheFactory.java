// Stand-in for the chat SDK's ChatListCacheFactory (the rest of the maker's library): a provider that makes ChatListCache (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatListCacheFactory implements Provider<ChatListCache> {
    private final Object[] given;

    private ChatListCacheFactory(Object[] given) {
        this.given = given;
    }

    public static ChatListCacheFactory create(Object... given) {
        return new ChatListCacheFactory(given);
    }

    @Override
    public ChatListCache get() {
        return new ChatListCache();
    }
}
