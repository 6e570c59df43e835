// Stand-in for the chat SDK's ChatOpenBotRequestUseCaseFactory (the rest of the maker's library): a provider that makes
// ChatOpenBotRequestUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.domain.botrequest.ChatOpenBotRequestUseCase;
import dagger.internal.Provider;

public final class ChatOpenBotRequestUseCaseFactory implements Provider<ChatOpenBotRequestUseCase> {
    private final Object[] given;

    private ChatOpenBotRequestUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ChatOpenBotRequestUseCaseFactory create(Object... given) {
        return new ChatOpenBotRequestUseCaseFactory(given);
    }

    @Override
    public ChatOpenBotRequestUseCase get() {
        return new ChatOpenBotRequestUseCase(given);
    }
}
