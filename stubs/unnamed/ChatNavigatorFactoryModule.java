// Stand-in for the chat SDK's ChatNavigatorFactoryModule (the rest of the maker's library): a provider that makes
// Factory (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatNavigatorFactoryModule implements Provider<ChatNavigator.Factory> {
    private final Object[] given;

    private ChatNavigatorFactoryModule(Object[] given) {
        this.given = given;
    }

    public static ChatNavigatorFactoryModule create(Object... given) {
        return new ChatNavigatorFactoryModule(given);
    }

    @Override
    public ChatNavigator.Factory get() {
        return new ChatNavigator.Factory() { };
    }
}
