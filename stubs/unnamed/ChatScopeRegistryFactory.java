// Stand-in for the chat SDK's ChatScopeRegistryFactory (the rest of the maker's library): a provider that makes
// ChatScopeRegistry (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatScopeRegistryFactory implements Provider<ChatScopeRegistry> {
    private final Object[] given;

    private ChatScopeRegistryFactory(Object[] given) {
        this.given = given;
    }

    public static ChatScopeRegistryFactory create(Object... given) {
        return new ChatScopeRegistryFactory(given);
    }

    @Override
    public ChatScopeRegistry get() {
        return new ChatScopeRegistry();
    }
}
