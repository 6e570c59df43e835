// Stand-in for the chat SDK's MessageSharerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class MessageSharerFactory implements Provider<Object> {
    private final Object[] given;

    private MessageSharerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageSharerFactory create(Object... given) {
        return new MessageSharerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
