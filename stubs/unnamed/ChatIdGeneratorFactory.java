// Stand-in for the chat SDK's ChatIdGeneratorFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ChatIdGeneratorFactory implements Provider<Object> {
    private final Object[] given;

    private ChatIdGeneratorFactory(Object[] given) {
        this.given = given;
    }

    public static ChatIdGeneratorFactory create(Object... given) {
        return new ChatIdGeneratorFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
