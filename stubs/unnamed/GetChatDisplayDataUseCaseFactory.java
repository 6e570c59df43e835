// Stand-in for the chat SDK's GetChatDisplayDataUseCaseFactory (the rest of the maker's library): a provider that makes
// GetChatDisplayDataUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.chat.GetChatDisplayDataUseCase;
import dagger.internal.Provider;

public final class GetChatDisplayDataUseCaseFactory implements Provider<GetChatDisplayDataUseCase> {
    private final Object[] given;

    private GetChatDisplayDataUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatDisplayDataUseCaseFactory create(Object... given) {
        return new GetChatDisplayDataUseCaseFactory(given);
    }

    @Override
    public GetChatDisplayDataUseCase get() {
        return new GetChatDisplayDataUseCase();
    }
}
