// Stand-in for the chat SDK's MediaCacheFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class MediaCacheFactory implements Provider<Object> {
    private final Object[] given;

    private MediaCacheFactory(Object[] given) {
        this.given = given;
    }

    public static MediaCacheFactory create(Object... given) {
        return new MediaCacheFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
