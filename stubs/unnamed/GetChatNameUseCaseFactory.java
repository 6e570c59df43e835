// Stand-in for the chat SDK's GetChatNameUseCaseFactory (the rest of the maker's library): a provider that makes
// GetChatNameUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.GetChatNameUseCase;
import dagger.internal.Provider;

public final class GetChatNameUseCaseFactory implements Provider<GetChatNameUseCase> {
    private final Object[] given;

    private GetChatNameUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatNameUseCaseFactory create(Object... given) {
        return new GetChatNameUseCaseFactory(given);
    }

    @Override
    public GetChatNameUseCase get() {
        return new GetChatNameUseCase();
    }
}
