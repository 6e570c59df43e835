// Stand-in for the chat SDK's DefaultAvatarsFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class DefaultAvatarsFactory implements Provider<Object> {
    private final Object[] given;

    private DefaultAvatarsFactory(Object[] given) {
        this.given = given;
    }

    public static DefaultAvatarsFactory create(Object... given) {
        return new DefaultAvatarsFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
