// Stand-in for the chat SDK's ChatTopBarBrickFactory (the rest of the maker's library): a provider that makes
// ChatTopBarBrick from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatTopBarBrickFactory implements Provider<unnamed.ChatTopBarBrick> {
    private final Object[] given;

    private ChatTopBarBrickFactory(Object[] given) {
        this.given = given;
    }

    public static ChatTopBarBrickFactory create(Object... given) {
        return new ChatTopBarBrickFactory(given);
    }

    @Override
    public unnamed.ChatTopBarBrick get() {
        return new unnamed.ChatTopBarBrick(given);
    }
}
