// Stand-in for the chat SDK's GetLocalContactListUseCaseFactory (the rest of the maker's library): a provider that makes
// GetLocalContactListUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.contacts.GetLocalContactListUseCase;
import dagger.internal.Provider;

public final class GetLocalContactListUseCaseFactory implements Provider<GetLocalContactListUseCase> {
    private final Object[] given;

    private GetLocalContactListUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetLocalContactListUseCaseFactory create(Object... given) {
        return new GetLocalContactListUseCaseFactory(given);
    }

    @Override
    public GetLocalContactListUseCase get() {
        return new GetLocalContactListUseCase();
    }
}
