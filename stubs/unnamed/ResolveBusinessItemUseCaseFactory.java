// Stand-in for the chat SDK's ResolveBusinessItemUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ResolveBusinessItemUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private ResolveBusinessItemUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static ResolveBusinessItemUseCaseFactory create(Object... given) {
        return new ResolveBusinessItemUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
