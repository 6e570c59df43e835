// Stand-in for the chat SDK's ChatDndWarningUiFactory (the rest of the maker's library): a provider that makes
// ChatDndWarningUi from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatDndWarningUiFactory implements Provider<ChatDndWarningUi> {
    private final Object[] given;

    private ChatDndWarningUiFactory(Object[] given) {
        this.given = given;
    }

    public static ChatDndWarningUiFactory create(Object... given) {
        return new ChatDndWarningUiFactory(given);
    }

    @Override
    public ChatDndWarningUi get() {
        return new ChatDndWarningUi(given);
    }
}
