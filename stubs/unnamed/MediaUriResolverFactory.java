// Stand-in for the chat SDK's MediaUriResolverFactory (the rest of the maker's library): a provider that makes
// MediaUriResolver (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class MediaUriResolverFactory implements Provider<MediaUriResolver> {
    private final Object[] given;

    private MediaUriResolverFactory(Object[] given) {
        this.given = given;
    }

    public static MediaUriResolverFactory create(Object... given) {
        return new MediaUriResolverFactory(given);
    }

    @Override
    public MediaUriResolver get() {
        return new MediaUriResolver();
    }
}
