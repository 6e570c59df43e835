// Stand-in for the chat SDK's UserDisplayDataProviderFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class UserDisplayDataProviderFactory implements Provider<Object> {
    private final Object[] given;

    private UserDisplayDataProviderFactory(Object[] given) {
        this.given = given;
    }

    public static UserDisplayDataProviderFactory create(Object... given) {
        return new UserDisplayDataProviderFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
