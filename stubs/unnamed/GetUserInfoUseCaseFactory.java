// Stand-in for the chat SDK's GetUserInfoUseCaseFactory (the rest of the maker's library): a provider that makes
// the project's GetUserInfoUseCase from what its providers give, in its constructor's order (user scope bridge,
// store, dispatchers).
package unnamed;

import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.authorized.UserScopeBridge;
import com.yandex.messaging.internal.storage.StorageComponent;
import dagger.internal.Provider;

public final class GetUserInfoUseCaseFactory implements Provider<GetUserInfoUseCase> {
    private final Provider<?>[] given;

    private GetUserInfoUseCaseFactory(Provider<?>[] given) {
        this.given = given;
    }

    public static GetUserInfoUseCaseFactory create(Provider<?>... given) {
        return new GetUserInfoUseCaseFactory(given);
    }

    @Override
    public GetUserInfoUseCase get() {
        return new GetUserInfoUseCase((UserScopeBridge) given[0].get(), (StorageComponent) given[1].get(), (DispatcherProvider) given[2].get());
    }
}
