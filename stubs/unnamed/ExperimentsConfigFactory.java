// Stand-in for the chat SDK's ExperimentsConfigFactory (the rest of the maker's library): a provider that makes
// ExperimentsConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ExperimentsConfigFactory implements Provider<ExperimentsConfig> {
    private final Object[] given;

    private ExperimentsConfigFactory(Object[] given) {
        this.given = given;
    }

    public static ExperimentsConfigFactory create(Object... given) {
        return new ExperimentsConfigFactory(given);
    }

    @Override
    public ExperimentsConfig get() {
        return new ExperimentsConfig();
    }
}
