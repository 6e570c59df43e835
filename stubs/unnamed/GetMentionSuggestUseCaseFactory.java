// Stand-in for the chat SDK's GetMentionSuggestUseCaseFactory (the rest of the maker's library): a provider that makes
// GetMentionSuggestUseCase (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class GetMentionSuggestUseCaseFactory implements Provider<com.yandex.messaging.internal.GetMentionSuggestUseCase> {
    private final Object[] given;

    private GetMentionSuggestUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetMentionSuggestUseCaseFactory create(Object... given) {
        return new GetMentionSuggestUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.GetMentionSuggestUseCase get() {
        return new com.yandex.messaging.internal.GetMentionSuggestUseCase();
    }
}
