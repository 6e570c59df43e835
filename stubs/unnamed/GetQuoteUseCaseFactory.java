// Stand-in for the chat SDK's GetQuoteUseCaseFactory (the rest of the maker's library): a provider that makes
// GetQuoteUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class GetQuoteUseCaseFactory implements Provider<com.yandex.messaging.internal.view.input.GetQuoteUseCase> {
    private final Object[] given;

    private GetQuoteUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetQuoteUseCaseFactory create(Object... given) {
        return new GetQuoteUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.GetQuoteUseCase get() {
        return new com.yandex.messaging.internal.view.input.GetQuoteUseCase(given);
    }
}
