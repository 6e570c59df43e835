// Stand-in for the chat SDK's MiniAppHostFactory (the rest of the maker's library): a provider that makes
// MiniAppHost from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class MiniAppHostFactory implements Provider<MiniAppHost> {
    private final Object[] given;

    private MiniAppHostFactory(Object[] given) {
        this.given = given;
    }

    public static MiniAppHostFactory create(Object... given) {
        return new MiniAppHostFactory(given);
    }

    @Override
    public MiniAppHost get() {
        return new MiniAppHost(given);
    }
}
