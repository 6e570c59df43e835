// Stand-in for the chat SDK's GetDndWarningUseCaseFactory (the rest of the maker's library): a provider that makes
// GetDndWarningUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.domain.statuses.GetDndWarningUseCase;
import dagger.internal.Provider;

public final class GetDndWarningUseCaseFactory implements Provider<GetDndWarningUseCase> {
    private final Object[] given;

    private GetDndWarningUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetDndWarningUseCaseFactory create(Object... given) {
        return new GetDndWarningUseCaseFactory(given);
    }

    @Override
    public GetDndWarningUseCase get() {
        return new GetDndWarningUseCase(given);
    }
}
