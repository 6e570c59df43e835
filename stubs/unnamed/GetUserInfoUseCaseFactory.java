// Stand-in for the chat SDK's GetUserInfoUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class GetUserInfoUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private GetUserInfoUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetUserInfoUseCaseFactory create(Object... given) {
        return new GetUserInfoUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
