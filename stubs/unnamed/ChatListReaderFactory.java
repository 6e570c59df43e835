// Stand-in for the chat SDK's ChatListReaderFactory (the rest of the maker's library): a provider that makes ChatListReader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatListReaderFactory implements Provider<ChatListReader> {
    private final Object[] given;

    private ChatListReaderFactory(Object[] given) {
        this.given = given;
    }

    public static ChatListReaderFactory create(Object... given) {
        return new ChatListReaderFactory(given);
    }

    @Override
    public ChatListReader get() {
        return new ChatListReader();
    }
}
