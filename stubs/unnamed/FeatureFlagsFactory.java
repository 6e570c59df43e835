// Stand-in for the chat SDK's FeatureFlagsFactory (the rest of the maker's library): a provider that makes
// FeatureFlags (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class FeatureFlagsFactory implements Provider<FeatureFlags> {
    private final Object[] given;

    private FeatureFlagsFactory(Object[] given) {
        this.given = given;
    }

    public static FeatureFlagsFactory create(Object... given) {
        return new FeatureFlagsFactory(given);
    }

    @Override
    public FeatureFlags get() {
        return new FeatureFlags();
    }
}
