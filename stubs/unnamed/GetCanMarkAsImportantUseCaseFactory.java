// Stand-in for the chat SDK's GetCanMarkAsImportantUseCaseFactory (the rest of the maker's library): a provider that makes
// GetCanMarkAsImportantUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class GetCanMarkAsImportantUseCaseFactory implements Provider<com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase> {
    private final Object[] given;

    private GetCanMarkAsImportantUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetCanMarkAsImportantUseCaseFactory create(Object... given) {
        return new GetCanMarkAsImportantUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase get() {
        return new com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase(given);
    }
}
