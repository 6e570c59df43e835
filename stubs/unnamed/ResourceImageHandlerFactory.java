// Stand-in for the chat SDK's ResourceImageHandlerFactory (the rest of the maker's library): a provider that makes
// ResourceImageHandler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ResourceImageHandlerFactory implements Provider<ResourceImageHandler> {
    private final Object[] given;

    private ResourceImageHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static ResourceImageHandlerFactory create(Object... given) {
        return new ResourceImageHandlerFactory(given);
    }

    @Override
    public ResourceImageHandler get() {
        return new ResourceImageHandler();
    }
}
