// Stand-in for the chat SDK's ChatActionsFactory (the rest of the maker's library): a provider that makes
// ChatActions from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatActionsFactory implements Provider<unnamed.ChatActions> {
    private final Object[] given;

    private ChatActionsFactory(Object[] given) {
        this.given = given;
    }

    public static ChatActionsFactory create(Object... given) {
        return new ChatActionsFactory(given);
    }

    @Override
    public unnamed.ChatActions get() {
        return new unnamed.ChatActions(given);
    }
}
