// Stand-in for the chat SDK's GetUserDisplayDataUseCaseFactory (the rest of the maker's library): a provider that makes
// GetUserDisplayDataUseCase (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.user.GetUserDisplayDataUseCase;
import dagger.internal.Provider;

public final class GetUserDisplayDataUseCaseFactory implements Provider<GetUserDisplayDataUseCase> {
    private final Object[] given;

    private GetUserDisplayDataUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetUserDisplayDataUseCaseFactory create(Object... given) {
        return new GetUserDisplayDataUseCaseFactory(given);
    }

    @Override
    public GetUserDisplayDataUseCase get() {
        return new GetUserDisplayDataUseCase();
    }
}
