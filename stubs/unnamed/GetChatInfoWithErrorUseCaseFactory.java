// Stand-in for the chat SDK's GetChatInfoWithErrorUseCaseFactory (the rest of the maker's library): a provider that
// makes the project's GetChatInfoWithErrorUseCase from what its providers give, in its constructor's order (chat
// scope bridge, cache storage, dispatchers).
package unnamed;

import com.yandex.messaging.internal.GetChatInfoWithErrorUseCase;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import dagger.internal.Provider;

public final class GetChatInfoWithErrorUseCaseFactory implements Provider<GetChatInfoWithErrorUseCase> {
    private final Provider<?>[] given;

    private GetChatInfoWithErrorUseCaseFactory(Provider<?>[] given) {
        this.given = given;
    }

    public static GetChatInfoWithErrorUseCaseFactory create(Provider<?>... given) {
        return new GetChatInfoWithErrorUseCaseFactory(given);
    }

    @Override
    public GetChatInfoWithErrorUseCase get() {
        return new GetChatInfoWithErrorUseCase((ChatScopeBridge) given[0].get(), (MessengerCacheStorage) given[1].get(), (DispatcherProvider) given[2].get());
    }
}
