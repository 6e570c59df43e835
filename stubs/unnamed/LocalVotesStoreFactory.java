// Stand-in for the chat SDK's LocalVotesStoreFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class LocalVotesStoreFactory implements Provider<Object> {
    private final Object[] given;

    private LocalVotesStoreFactory(Object[] given) {
        this.given = given;
    }

    public static LocalVotesStoreFactory create(Object... given) {
        return new LocalVotesStoreFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
