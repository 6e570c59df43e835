// Stand-in for the chat SDK's GetPersonalGuidUseCaseFactory (the rest of the maker's library): a provider that makes
// GetPersonalGuidUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.personal.GetPersonalGuidUseCase;
import dagger.internal.Provider;

public final class GetPersonalGuidUseCaseFactory implements Provider<GetPersonalGuidUseCase> {
    private final Object[] given;

    private GetPersonalGuidUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetPersonalGuidUseCaseFactory create(Object... given) {
        return new GetPersonalGuidUseCaseFactory(given);
    }

    @Override
    public GetPersonalGuidUseCase get() {
        return new GetPersonalGuidUseCase();
    }
}
