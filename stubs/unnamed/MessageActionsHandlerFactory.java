// Stand-in for the chat SDK's MessageActionsHandlerFactory (the rest of the maker's library): a provider that makes
// a MessageActionsHandler from the providers it is given, in the order the chat scope gives them.
package unnamed;

import dagger.internal.Provider;

public final class MessageActionsHandlerFactory implements Provider<MessageActionsHandler> {
    private final Object[] given;

    private MessageActionsHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageActionsHandlerFactory create(Object... given) {
        return new MessageActionsHandlerFactory(given);
    }

    @Override
    public MessageActionsHandler get() {
        return new MessageActionsHandler(given);
    }
}
