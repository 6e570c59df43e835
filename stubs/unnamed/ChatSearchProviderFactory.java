// Stand-in for the chat SDK's ChatSearchProviderFactory (the rest of the maker's library): a provider that makes
// ChatSearchProvider from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatSearchProviderFactory implements Provider<ChatSearchProvider> {
    private final Object[] given;

    private ChatSearchProviderFactory(Object[] given) {
        this.given = given;
    }

    public static ChatSearchProviderFactory create(Object... given) {
        return new ChatSearchProviderFactory(given);
    }

    @Override
    public ChatSearchProvider get() {
        return new ChatSearchProvider(given);
    }
}
