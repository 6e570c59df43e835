// Stand-in for the chat SDK's MessageActionNavigatorFactory (the rest of the maker's library): a provider that makes
// MessageActionNavigator from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class MessageActionNavigatorFactory implements Provider<unnamed.MessageActionNavigator> {
    private final Object[] given;

    private MessageActionNavigatorFactory(Object[] given) {
        this.given = given;
    }

    public static MessageActionNavigatorFactory create(Object... given) {
        return new MessageActionNavigatorFactory(given);
    }

    @Override
    public unnamed.MessageActionNavigator get() {
        return new unnamed.MessageActionNavigator(given);
    }
}
