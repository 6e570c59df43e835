// Stand-in for the chat SDK's CallsConfigFactory (the rest of the maker's library): a provider that makes
// CallsConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CallsConfigFactory implements Provider<CallsConfig> {
    private final Object[] given;

    private CallsConfigFactory(Object[] given) {
        this.given = given;
    }

    public static CallsConfigFactory create(Object... given) {
        return new CallsConfigFactory(given);
    }

    @Override
    public CallsConfig get() {
        return new CallsConfig();
    }
}
