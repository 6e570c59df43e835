// Stand-in for the chat SDK's GetChatRightsUseCaseFactory (the rest of the maker's library): a provider that makes
// GetChatRightsUseCase over a chat info use case of its own (the links it is given are not read).
package unnamed;

import dagger.internal.Provider;

public final class GetChatRightsUseCaseFactory implements Provider<com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase> {
    private final Object[] given;

    private GetChatRightsUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatRightsUseCaseFactory create(Object... given) {
        return new GetChatRightsUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase get() {
        return new com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase(new com.yandex.messaging.internal.GetChatInfoUseCase());
    }
}
