// Stand-in for the chat SDK's BusinessSearchControllerFactory (the rest of the maker's library): a provider that makes BusinessSearchController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class BusinessSearchControllerFactory implements Provider<com.yandex.messaging.domain.search.BusinessSearchController> {
    private final Object[] given;

    private BusinessSearchControllerFactory(Object[] given) {
        this.given = given;
    }

    public static BusinessSearchControllerFactory create(Object... given) {
        return new BusinessSearchControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.search.BusinessSearchController get() {
        return new com.yandex.messaging.domain.search.BusinessSearchController(given);
    }
}
