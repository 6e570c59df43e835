// Stand-in for the chat SDK's RecommendedChatsControllerFactory (the rest of the maker's library): a provider that makes RecommendedChatsController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class RecommendedChatsControllerFactory implements Provider<com.yandex.messaging.internal.authorized.RecommendedChatsController> {
    private final Object[] given;

    private RecommendedChatsControllerFactory(Object[] given) {
        this.given = given;
    }

    public static RecommendedChatsControllerFactory create(Object... given) {
        return new RecommendedChatsControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.RecommendedChatsController get() {
        return new com.yandex.messaging.internal.authorized.RecommendedChatsController(given);
    }
}
