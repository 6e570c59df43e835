// Stand-in for the chat SDK's ShareTargetsProviderFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ShareTargetsProviderFactory implements Provider<Object> {
    private final Object[] given;

    private ShareTargetsProviderFactory(Object[] given) {
        this.given = given;
    }

    public static ShareTargetsProviderFactory create(Object... given) {
        return new ShareTargetsProviderFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
