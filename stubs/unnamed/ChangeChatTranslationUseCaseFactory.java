// Stand-in for the chat SDK's ChangeChatTranslationUseCaseFactory (the rest of the maker's library): a provider that makes
// ChangeChatTranslationUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChangeChatTranslationUseCaseFactory implements Provider<com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase> {
    private final Object[] given;

    private ChangeChatTranslationUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ChangeChatTranslationUseCaseFactory create(Object... given) {
        return new ChangeChatTranslationUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase get() {
        return new com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase(given);
    }
}
