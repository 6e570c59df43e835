// Stand-in for the chat SDK's GetMessageUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class GetMessageUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private GetMessageUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetMessageUseCaseFactory create(Object... given) {
        return new GetMessageUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
