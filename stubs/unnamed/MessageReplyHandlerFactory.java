// Stand-in for the chat SDK's MessageReplyHandlerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class MessageReplyHandlerFactory implements Provider<Object> {
    private final Object[] given;

    private MessageReplyHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageReplyHandlerFactory create(Object... given) {
        return new MessageReplyHandlerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
