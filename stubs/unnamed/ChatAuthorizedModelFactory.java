// Stand-in for the chat SDK's ChatAuthorizedModelFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ChatAuthorizedModelFactory implements Provider<Object> {
    private final Object[] given;

    private ChatAuthorizedModelFactory(Object[] given) {
        this.given = given;
    }

    public static ChatAuthorizedModelFactory create(Object... given) {
        return new ChatAuthorizedModelFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
