// Stand-in for the chat SDK's TypingFeatureFactory (the rest of the maker's library): a provider that makes
// TypingFeature (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class TypingFeatureFactory implements Provider<TypingFeature> {
    private final Object[] given;

    private TypingFeatureFactory(Object[] given) {
        this.given = given;
    }

    public static TypingFeatureFactory create(Object... given) {
        return new TypingFeatureFactory(given);
    }

    @Override
    public TypingFeature get() {
        return new TypingFeature();
    }
}
