// Stand-in for the chat SDK's ChatPresenceProviderFactory (the rest of the maker's library): a provider that makes
// ChatPresenceProvider from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatPresenceProviderFactory implements Provider<ChatPresenceProvider> {
    private final Object[] given;

    private ChatPresenceProviderFactory(Object[] given) {
        this.given = given;
    }

    public static ChatPresenceProviderFactory create(Object... given) {
        return new ChatPresenceProviderFactory(given);
    }

    @Override
    public ChatPresenceProvider get() {
        return new ChatPresenceProvider(given);
    }
}
