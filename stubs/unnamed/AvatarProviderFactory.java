// Stand-in for the chat SDK's AvatarProviderFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
