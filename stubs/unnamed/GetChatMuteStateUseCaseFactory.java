// Stand-in for the chat SDK's GetChatMuteStateUseCaseFactory (the rest of the maker's library): a provider that makes GetChatMuteStateUseCase from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class GetChatMuteStateUseCaseFactory implements Provider<com.yandex.messaging.internal.chat.domain.GetChatMuteStateUseCase> {
    private final Object[] given;

    private GetChatMuteStateUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatMuteStateUseCaseFactory create(Object... given) {
        return new GetChatMuteStateUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.chat.domain.GetChatMuteStateUseCase get() {
        return new com.yandex.messaging.internal.chat.domain.GetChatMuteStateUseCase(given);
    }
}
