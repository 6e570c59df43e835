// Stand-in for the chat SDK's ReactionsConfigFactory (the rest of the maker's library): a provider that makes
// ReactionsConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ReactionsConfigFactory implements Provider<ReactionsConfig> {
    private final Object[] given;

    private ReactionsConfigFactory(Object[] given) {
        this.given = given;
    }

    public static ReactionsConfigFactory create(Object... given) {
        return new ReactionsConfigFactory(given);
    }

    @Override
    public ReactionsConfig get() {
        return new ReactionsConfig();
    }
}
