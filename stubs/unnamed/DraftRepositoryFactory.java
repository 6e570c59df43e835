// Stand-in for the chat SDK's DraftRepositoryFactory (the rest of the maker's library): a provider that makes
// DraftRepository from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class DraftRepositoryFactory implements Provider<unnamed.DraftRepository> {
    private final Object[] given;

    private DraftRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static DraftRepositoryFactory create(Object... given) {
        return new DraftRepositoryFactory(given);
    }

    @Override
    public unnamed.DraftRepository get() {
        return new unnamed.DraftRepository(given);
    }
}
