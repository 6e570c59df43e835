// Stand-in for the chat SDK's GetContactListCursorUseCaseFactory (the rest of the maker's library): a provider that makes
// GetContactListCursorUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.contacts.GetContactListCursorUseCase;
import dagger.internal.Provider;

public final class GetContactListCursorUseCaseFactory implements Provider<GetContactListCursorUseCase> {
    private final Object[] given;

    private GetContactListCursorUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetContactListCursorUseCaseFactory create(Object... given) {
        return new GetContactListCursorUseCaseFactory(given);
    }

    @Override
    public GetContactListCursorUseCase get() {
        return new GetContactListCursorUseCase();
    }
}
