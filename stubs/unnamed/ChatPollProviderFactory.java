// Stand-in for the chat SDK's ChatPollProviderFactory (the rest of the maker's library): a provider that makes
// ChatPollProvider from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatPollProviderFactory implements Provider<ChatPollProvider> {
    private final Object[] given;

    private ChatPollProviderFactory(Object[] given) {
        this.given = given;
    }

    public static ChatPollProviderFactory create(Object... given) {
        return new ChatPollProviderFactory(given);
    }

    @Override
    public ChatPollProvider get() {
        return new ChatPollProvider(given);
    }
}
