// Stand-in for the chat SDK's GetMessageTypeUseCaseFactory (the rest of the maker's library): a provider that makes
// GetMessageTypeUseCase from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.internal.GetMessageTypeUseCase;
import dagger.internal.Provider;

public final class GetMessageTypeUseCaseFactory implements Provider<GetMessageTypeUseCase> {
    private final Object[] given;

    private GetMessageTypeUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetMessageTypeUseCaseFactory create(Object... given) {
        return new GetMessageTypeUseCaseFactory(given);
    }

    @Override
    public GetMessageTypeUseCase get() {
        return new GetMessageTypeUseCase(given);
    }
}
