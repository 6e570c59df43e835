// Stand-in for the chat SDK's ChatInputStateControllerFactory (the rest of the maker's library): a provider that makes
// ChatInputStateController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatInputStateControllerFactory implements Provider<unnamed.ChatInputStateController> {
    private final Object[] given;

    private ChatInputStateControllerFactory(Object[] given) {
        this.given = given;
    }

    public static ChatInputStateControllerFactory create(Object... given) {
        return new ChatInputStateControllerFactory(given);
    }

    @Override
    public unnamed.ChatInputStateController get() {
        return new unnamed.ChatInputStateController(given);
    }
}
