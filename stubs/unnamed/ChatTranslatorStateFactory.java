// Stand-in for the chat SDK's ChatTranslatorStateFactory (the rest of the maker's library): a provider that makes
// ChatTranslatorState from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatTranslatorStateFactory implements Provider<unnamed.ChatTranslatorState> {
    private final Object[] given;

    private ChatTranslatorStateFactory(Object[] given) {
        this.given = given;
    }

    public static ChatTranslatorStateFactory create(Object... given) {
        return new ChatTranslatorStateFactory(given);
    }

    @Override
    public unnamed.ChatTranslatorState get() {
        return new unnamed.ChatTranslatorState(given);
    }
}
