// Stand-in for the chat SDK's AvatarProviderFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class AvatarProviderFactory implements Provider<Object> {
    private final Object[] given;

    private AvatarProviderFactory(Object[] given) {
        this.given = given;
    }

    public static AvatarProviderFactory create(Object... given) {
        return new AvatarProviderFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
