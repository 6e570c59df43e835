// Stand-in for the chat SDK's DraftStoreFactory (the rest of the maker's library): a provider that makes
// DraftStore from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class DraftStoreFactory implements Provider<DraftStore> {
    private final Object[] given;

    private DraftStoreFactory(Object[] given) {
        this.given = given;
    }

    public static DraftStoreFactory create(Object... given) {
        return new DraftStoreFactory(given);
    }

    @Override
    public DraftStore get() {
        return new DraftStore(given);
    }
}
