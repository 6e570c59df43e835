// Stand-in for the chat SDK's GetUserGapsUseCaseFactory (the rest of the maker's library): a provider that makes
// GetUserGapsUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.team.gaps.GetUserGapsUseCase;
import dagger.internal.Provider;

public final class GetUserGapsUseCaseFactory implements Provider<GetUserGapsUseCase> {
    private final Object[] given;

    private GetUserGapsUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetUserGapsUseCaseFactory create(Object... given) {
        return new GetUserGapsUseCaseFactory(given);
    }

    @Override
    public GetUserGapsUseCase get() {
        return new GetUserGapsUseCase();
    }
}
