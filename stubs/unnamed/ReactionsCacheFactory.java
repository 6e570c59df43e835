// Stand-in for the chat SDK's ReactionsCacheFactory (the rest of the maker's library): a provider that makes
// ReactionsCache (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ReactionsCacheFactory implements Provider<ReactionsCache> {
    private final Object[] given;

    private ReactionsCacheFactory(Object[] given) {
        this.given = given;
    }

    public static ReactionsCacheFactory create(Object... given) {
        return new ReactionsCacheFactory(given);
    }

    @Override
    public ReactionsCache get() {
        return new ReactionsCache();
    }
}
