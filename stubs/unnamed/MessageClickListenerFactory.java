// Stand-in for the chat SDK's MessageClickListenerFactory (the rest of the maker's library): a provider that makes
// MessageClickListener from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class MessageClickListenerFactory implements Provider<MessageClickListener> {
    private final Object[] given;

    private MessageClickListenerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageClickListenerFactory create(Object... given) {
        return new MessageClickListenerFactory(given);
    }

    @Override
    public MessageClickListener get() {
        return new MessageClickListener(given);
    }
}
