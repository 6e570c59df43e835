// Stand-in for the chat SDK's MessageMenuHandlerFactory (the rest of the maker's library): a provider that makes
// MessageMenuHandler from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class MessageMenuHandlerFactory implements Provider<unnamed.MessageMenuHandler> {
    private final Object[] given;

    private MessageMenuHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageMenuHandlerFactory create(Object... given) {
        return new MessageMenuHandlerFactory(given);
    }

    @Override
    public unnamed.MessageMenuHandler get() {
        return new unnamed.MessageMenuHandler(given);
    }
}
