// Stand-in for the chat SDK's GetMessageMenuUseCaseFactory (the rest of the maker's library): a provider that makes
// GetMessageMenuUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class GetMessageMenuUseCaseFactory implements Provider<com.yandex.messaging.internal.GetMessageMenuUseCase> {
    private final Object[] given;

    private GetMessageMenuUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetMessageMenuUseCaseFactory create(Object... given) {
        return new GetMessageMenuUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.GetMessageMenuUseCase get() {
        return new com.yandex.messaging.internal.GetMessageMenuUseCase(given);
    }
}
