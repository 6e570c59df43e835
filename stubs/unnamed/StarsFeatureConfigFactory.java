// Stand-in for the chat SDK's StarsFeatureConfigFactory (the rest of the maker's library): a provider that makes
// StarsFeatureConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class StarsFeatureConfigFactory implements Provider<StarsFeatureConfig> {
    private final Object[] given;

    private StarsFeatureConfigFactory(Object[] given) {
        this.given = given;
    }

    public static StarsFeatureConfigFactory create(Object... given) {
        return new StarsFeatureConfigFactory(given);
    }

    @Override
    public StarsFeatureConfig get() {
        return new StarsFeatureConfig();
    }
}
