// Stand-in for the chat SDK's ChatInfoStarterFactory (the rest of the maker's library): a provider that makes
// ChatInfoStarter from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatInfoStarterFactory implements Provider<unnamed.ChatInfoStarter> {
    private final Object[] given;

    private ChatInfoStarterFactory(Object[] given) {
        this.given = given;
    }

    public static ChatInfoStarterFactory create(Object... given) {
        return new ChatInfoStarterFactory(given);
    }

    @Override
    public unnamed.ChatInfoStarter get() {
        return new unnamed.ChatInfoStarter(given);
    }
}
