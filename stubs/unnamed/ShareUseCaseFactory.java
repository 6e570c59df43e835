// Stand-in for the chat SDK's ShareUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ShareUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private ShareUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ShareUseCaseFactory create(Object... given) {
        return new ShareUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
