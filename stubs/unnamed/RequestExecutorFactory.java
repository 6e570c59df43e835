// Stand-in for the chat SDK's RequestExecutorFactory (the rest of the maker's library): a provider that makes RequestExecutor from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class RequestExecutorFactory implements Provider<unnamed.RequestExecutor> {
    private final Object[] given;

    private RequestExecutorFactory(Object[] given) {
        this.given = given;
    }

    public static RequestExecutorFactory create(Object... given) {
        return new RequestExecutorFactory(given);
    }

    @Override
    public unnamed.RequestExecutor get() {
        return new unnamed.RequestExecutor(given);
    }
}
