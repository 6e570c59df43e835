// Stand-in for the chat SDK's UnreadCountStoreFactory (the rest of the maker's library): a provider that makes
// UnreadCountStore (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class UnreadCountStoreFactory implements Provider<UnreadCountStore> {
    private final Object[] given;

    private UnreadCountStoreFactory(Object[] given) {
        this.given = given;
    }

    public static UnreadCountStoreFactory create(Object... given) {
        return new UnreadCountStoreFactory(given);
    }

    @Override
    public UnreadCountStore get() {
        return new UnreadCountStore();
    }
}
