// Stand-in for the chat SDK's ClearChatTranslationUseCaseFactory (the rest of the maker's library): a provider that makes
// ClearChatTranslationUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ClearChatTranslationUseCaseFactory implements Provider<unnamed.ClearChatTranslationUseCase> {
    private final Object[] given;

    private ClearChatTranslationUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ClearChatTranslationUseCaseFactory create(Object... given) {
        return new ClearChatTranslationUseCaseFactory(given);
    }

    @Override
    public unnamed.ClearChatTranslationUseCase get() {
        return new unnamed.ClearChatTranslationUseCase(given);
    }
}
