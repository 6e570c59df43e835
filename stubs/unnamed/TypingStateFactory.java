// Stand-in for the chat SDK's TypingStateFactory (the rest of the maker's library): a provider that makes
// TypingState (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class TypingStateFactory implements Provider<TypingState> {
    private final Object[] given;

    private TypingStateFactory(Object[] given) {
        this.given = given;
    }

    public static TypingStateFactory create(Object... given) {
        return new TypingStateFactory(given);
    }

    @Override
    public TypingState get() {
        return new TypingState();
    }
}
