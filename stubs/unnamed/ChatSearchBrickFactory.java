// Stand-in for the chat SDK's ChatSearchBrickFactory (the rest of the maker's library): a provider that makes
// ChatSearchBrick from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatSearchBrickFactory implements Provider<unnamed.ChatSearchBrick> {
    private final Object[] given;

    private ChatSearchBrickFactory(Object[] given) {
        this.given = given;
    }

    public static ChatSearchBrickFactory create(Object... given) {
        return new ChatSearchBrickFactory(given);
    }

    @Override
    public unnamed.ChatSearchBrick get() {
        return new unnamed.ChatSearchBrick(given);
    }
}
