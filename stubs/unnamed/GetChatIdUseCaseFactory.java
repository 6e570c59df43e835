// Stand-in for the chat SDK's GetChatIdUseCaseFactory (the rest of the maker's library): a provider that makes
// GetChatIdUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.chat.GetChatIdUseCase;
import dagger.internal.Provider;

public final class GetChatIdUseCaseFactory implements Provider<GetChatIdUseCase> {
    private final Object[] given;

    private GetChatIdUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatIdUseCaseFactory create(Object... given) {
        return new GetChatIdUseCaseFactory(given);
    }

    @Override
    public GetChatIdUseCase get() {
        return new GetChatIdUseCase();
    }
}
