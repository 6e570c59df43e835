// Stand-in for the chat SDK's GetChatLinkUseCaseFactory (the rest of the maker's library): a provider that makes
// GetChatLinkUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase;
import dagger.internal.Provider;

public final class GetChatLinkUseCaseFactory implements Provider<GetChatLinkUseCase> {
    private final Object[] given;

    private GetChatLinkUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatLinkUseCaseFactory create(Object... given) {
        return new GetChatLinkUseCaseFactory(given);
    }

    @Override
    public GetChatLinkUseCase get() {
        return new GetChatLinkUseCase(given);
    }
}
