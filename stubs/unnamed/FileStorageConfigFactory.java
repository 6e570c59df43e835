// Stand-in for the chat SDK's FileStorageConfigFactory (the rest of the maker's library): a provider that makes
// FileStorageConfig (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class FileStorageConfigFactory implements Provider<FileStorageConfig> {
    private final Object[] given;

    private FileStorageConfigFactory(Object[] given) {
        this.given = given;
    }

    public static FileStorageConfigFactory create(Object... given) {
        return new FileStorageConfigFactory(given);
    }

    @Override
    public FileStorageConfig get() {
        return new FileStorageConfig();
    }
}
