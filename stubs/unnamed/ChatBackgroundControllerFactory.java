// Stand-in for the chat SDK's ChatBackgroundControllerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ChatBackgroundControllerFactory implements Provider<Object> {
    private final Object[] given;

    private ChatBackgroundControllerFactory(Object[] given) {
        this.given = given;
    }

    public static ChatBackgroundControllerFactory create(Object... given) {
        return new ChatBackgroundControllerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
