// Stand-in for the chat SDK's GetPollInfoUseCaseFactory (the rest of the maker's library): a provider that makes
// GetPollInfoUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import dagger.internal.Provider;

public final class GetPollInfoUseCaseFactory implements Provider<GetPollInfoUseCase> {
    private final Object[] given;

    private GetPollInfoUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetPollInfoUseCaseFactory create(Object... given) {
        return new GetPollInfoUseCaseFactory(given);
    }

    @Override
    public GetPollInfoUseCase get() {
        return new GetPollInfoUseCase(given);
    }
}
