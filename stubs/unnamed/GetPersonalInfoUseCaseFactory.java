// Stand-in for the chat SDK's GetPersonalInfoUseCaseFactory (the rest of the maker's library): a provider that makes
// GetPersonalInfoUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.GetPersonalInfoUseCase;
import dagger.internal.Provider;

public final class GetPersonalInfoUseCaseFactory implements Provider<GetPersonalInfoUseCase> {
    private final Object[] given;

    private GetPersonalInfoUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetPersonalInfoUseCaseFactory create(Object... given) {
        return new GetPersonalInfoUseCaseFactory(given);
    }

    @Override
    public GetPersonalInfoUseCase get() {
        return new GetPersonalInfoUseCase();
    }
}
