// Stand-in for the chat SDK's BackendConfigRepositoryFactory (the rest of the maker's library): a provider that makes
// BackendConfigRepository (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class BackendConfigRepositoryFactory implements Provider<BackendConfigRepository> {
    private final Object[] given;

    private BackendConfigRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static BackendConfigRepositoryFactory create(Object... given) {
        return new BackendConfigRepositoryFactory(given);
    }

    @Override
    public BackendConfigRepository get() {
        return new BackendConfigRepository();
    }
}
