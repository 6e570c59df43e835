// Stand-in for the chat SDK's LinkHandlerFactory (the rest of the maker's library): a provider that makes
// LinkHandler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class LinkHandlerFactory implements Provider<com.yandex.messaging.links.LinkHandler> {
    private final Object[] given;

    private LinkHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static LinkHandlerFactory create(Object... given) {
        return new LinkHandlerFactory(given);
    }

    @Override
    public com.yandex.messaging.links.LinkHandler get() {
        return new com.yandex.messaging.links.LinkHandler();
    }
}
