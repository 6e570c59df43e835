// Stand-in for the chat SDK's OnlineStatusFeatureFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class OnlineStatusFeatureFactory implements Provider<Object> {
    private final Object[] given;

    private OnlineStatusFeatureFactory(Object[] given) {
        this.given = given;
    }

    public static OnlineStatusFeatureFactory create(Object... given) {
        return new OnlineStatusFeatureFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
