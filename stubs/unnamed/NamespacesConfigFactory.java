// Stand-in for the chat SDK's NamespacesConfigFactory (the rest of the maker's library): a provider that makes
// NamespacesConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NamespacesConfigFactory implements Provider<NamespacesConfig> {
    private final Object[] given;

    private NamespacesConfigFactory(Object[] given) {
        this.given = given;
    }

    public static NamespacesConfigFactory create(Object... given) {
        return new NamespacesConfigFactory(given);
    }

    @Override
    public NamespacesConfig get() {
        return new NamespacesConfig();
    }
}
