// Stand-in for the chat SDK's TranslationLanguageUiControllerFactory (the rest of the maker's library): a provider that makes
// TranslationLanguageUiController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TranslationLanguageUiControllerFactory implements Provider<com.yandex.messaging.internal.translator.TranslationLanguageUiController> {
    private final Object[] given;

    private TranslationLanguageUiControllerFactory(Object[] given) {
        this.given = given;
    }

    public static TranslationLanguageUiControllerFactory create(Object... given) {
        return new TranslationLanguageUiControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.translator.TranslationLanguageUiController get() {
        return new com.yandex.messaging.internal.translator.TranslationLanguageUiController(given);
    }
}
