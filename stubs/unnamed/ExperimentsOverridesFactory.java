// Stand-in for the chat SDK's ExperimentsOverridesFactory (the rest of the maker's library): a provider that makes
// ExperimentsOverrides (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ExperimentsOverridesFactory implements Provider<ExperimentsOverrides> {
    private final Object[] given;

    private ExperimentsOverridesFactory(Object[] given) {
        this.given = given;
    }

    public static ExperimentsOverridesFactory create(Object... given) {
        return new ExperimentsOverridesFactory(given);
    }

    @Override
    public ExperimentsOverrides get() {
        return new ExperimentsOverrides();
    }
}
