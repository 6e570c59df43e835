// Stand-in for the chat SDK's GetUserOnlineStatusUseCaseFactory (the rest of the maker's library): a provider that makes
// GetUserOnlineStatusUseCase (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class GetUserOnlineStatusUseCaseFactory implements Provider<com.yandex.messaging.user.GetUserOnlineStatusUseCase> {
    private final Object[] given;

    private GetUserOnlineStatusUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetUserOnlineStatusUseCaseFactory create(Object... given) {
        return new GetUserOnlineStatusUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.user.GetUserOnlineStatusUseCase get() {
        return new com.yandex.messaging.user.GetUserOnlineStatusUseCase();
    }
}
