// Stand-in for the chat SDK's ShareTargetsProviderFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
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
