// Stand-in for the chat SDK's ChatPinStateFactory (the rest of the maker's library): a provider that makes
// ChatPinState from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatPinStateFactory implements Provider<unnamed.ChatPinState> {
    private final Object[] given;

    private ChatPinStateFactory(Object[] given) {
        this.given = given;
    }

    public static ChatPinStateFactory create(Object... given) {
        return new ChatPinStateFactory(given);
    }

    @Override
    public unnamed.ChatPinState get() {
        return new unnamed.ChatPinState(given);
    }
}
