// Stand-in for the chat SDK's ChatNameUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ChatNameUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private ChatNameUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ChatNameUseCaseFactory create(Object... given) {
        return new ChatNameUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
