// Stand-in for the chat SDK's CallsFeatureToggleFactory (the rest of the maker's library): a provider that makes
// CallsFeatureToggle (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CallsFeatureToggleFactory implements Provider<CallsFeatureToggle> {
    private final Object[] given;

    private CallsFeatureToggleFactory(Object[] given) {
        this.given = given;
    }

    public static CallsFeatureToggleFactory create(Object... given) {
        return new CallsFeatureToggleFactory(given);
    }

    @Override
    public CallsFeatureToggle get() {
        return new CallsFeatureToggle();
    }
}
