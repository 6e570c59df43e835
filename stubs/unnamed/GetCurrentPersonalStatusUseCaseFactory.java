// Stand-in for the chat SDK's GetCurrentPersonalStatusUseCaseFactory (the rest of the maker's library): a provider that makes
// the providers it is given, as they are (GetCurrentPersonalStatusUseCase takes a repository and user id no provider here gives).
package unnamed;

import dagger.internal.Provider;

public final class GetCurrentPersonalStatusUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private GetCurrentPersonalStatusUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetCurrentPersonalStatusUseCaseFactory create(Object... given) {
        return new GetCurrentPersonalStatusUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
