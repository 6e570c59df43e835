// Stand-in for the chat SDK's ChatScrollStateFactory (the rest of the maker's library): a provider that makes
// ChatScrollState (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatScrollStateFactory implements Provider<unnamed.ChatScrollState> {
    private final Object[] given;

    private ChatScrollStateFactory(Object[] given) {
        this.given = given;
    }

    public static ChatScrollStateFactory create(Object... given) {
        return new ChatScrollStateFactory(given);
    }

    @Override
    public unnamed.ChatScrollState get() {
        return new unnamed.ChatScrollState();
    }
}
