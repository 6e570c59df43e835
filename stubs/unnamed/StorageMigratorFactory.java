// Stand-in for the chat SDK's StorageMigratorFactory (the rest of the maker's library): a provider that makes StorageMigrator (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class StorageMigratorFactory implements Provider<StorageMigrator> {
    private final Object[] given;

    private StorageMigratorFactory(Object[] given) {
        this.given = given;
    }

    public static StorageMigratorFactory create(Object... given) {
        return new StorageMigratorFactory(given);
    }

    @Override
    public StorageMigrator get() {
        return new StorageMigrator();
    }
}
