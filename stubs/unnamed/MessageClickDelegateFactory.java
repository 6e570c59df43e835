// Stand-in for the chat SDK's MessageClickDelegateFactory (the rest of the maker's library): a provider that makes
// MessageClickDelegate from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class MessageClickDelegateFactory implements Provider<MessageClickDelegate> {
    private final Object[] given;

    private MessageClickDelegateFactory(Object[] given) {
        this.given = given;
    }

    public static MessageClickDelegateFactory create(Object... given) {
        return new MessageClickDelegateFactory(given);
    }

    @Override
    public MessageClickDelegate get() {
        return new MessageClickDelegate(given);
    }
}
