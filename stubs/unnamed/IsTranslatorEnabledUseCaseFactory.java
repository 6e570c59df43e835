// Stand-in for the chat SDK's IsTranslatorEnabledUseCaseFactory (the rest of the maker's library): a provider that makes
// IsTranslatorEnabledUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class IsTranslatorEnabledUseCaseFactory implements Provider<com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase> {
    private final Object[] given;

    private IsTranslatorEnabledUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static IsTranslatorEnabledUseCaseFactory create(Object... given) {
        return new IsTranslatorEnabledUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase get() {
        return new com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase(given);
    }
}
