// Stand-in for the chat SDK's MessageReportHandlerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class MessageReportHandlerFactory implements Provider<Object> {
    private final Object[] given;

    private MessageReportHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageReportHandlerFactory create(Object... given) {
        return new MessageReportHandlerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
