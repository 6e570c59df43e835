// Stand-in for the chat SDK's TypingStatusFactory (the rest of the maker's library): a provider that makes
// TypingStatus (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class TypingStatusFactory implements Provider<TypingStatus> {
    private final Object[] given;

    private TypingStatusFactory(Object[] given) {
        this.given = given;
    }

    public static TypingStatusFactory create(Object... given) {
        return new TypingStatusFactory(given);
    }

    @Override
    public TypingStatus get() {
        return new TypingStatus();
    }
}
