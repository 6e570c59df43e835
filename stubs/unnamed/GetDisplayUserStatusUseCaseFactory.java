// Stand-in for the chat SDK's GetDisplayUserStatusUseCaseFactory (the rest of the maker's library): a provider that makes
// GetDisplayUserStatusUseCase (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class GetDisplayUserStatusUseCaseFactory implements Provider<com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase> {
    private final Object[] given;

    private GetDisplayUserStatusUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetDisplayUserStatusUseCaseFactory create(Object... given) {
        return new GetDisplayUserStatusUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase get() {
        return new com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase();
    }
}
