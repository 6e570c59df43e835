// Stand-in for the chat SDK's GetStatusByGuidUseCaseFactory (the rest of the maker's library): a provider that makes
// GetStatusByGuidUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class GetStatusByGuidUseCaseFactory implements Provider<com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase> {
    private final Object[] given;

    private GetStatusByGuidUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetStatusByGuidUseCaseFactory create(Object... given) {
        return new GetStatusByGuidUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase get() {
        return new com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase(given);
    }
}
