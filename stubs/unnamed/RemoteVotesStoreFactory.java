// Stand-in for the chat SDK's RemoteVotesStoreFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class RemoteVotesStoreFactory implements Provider<Object> {
    private final Object[] given;

    private RemoteVotesStoreFactory(Object[] given) {
        this.given = given;
    }

    public static RemoteVotesStoreFactory create(Object... given) {
        return new RemoteVotesStoreFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
