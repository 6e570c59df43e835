// Stand-in for the chat SDK's GetRateLimitUseCaseFactory (the rest of the maker's library): a provider that makes
// GetRateLimitUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class GetRateLimitUseCaseFactory implements Provider<com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase> {
    private final Object[] given;

    private GetRateLimitUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetRateLimitUseCaseFactory create(Object... given) {
        return new GetRateLimitUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase get() {
        return new com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase(given);
    }
}
