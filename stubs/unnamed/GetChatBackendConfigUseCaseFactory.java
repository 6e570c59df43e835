// Stand-in for the chat SDK's GetChatBackendConfigUseCaseFactory (the rest of the maker's library): a provider that makes
// GetChatBackendConfigUseCase (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class GetChatBackendConfigUseCaseFactory implements Provider<com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase> {
    private final Object[] given;

    private GetChatBackendConfigUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatBackendConfigUseCaseFactory create(Object... given) {
        return new GetChatBackendConfigUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase get() {
        return new com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase();
    }
}
