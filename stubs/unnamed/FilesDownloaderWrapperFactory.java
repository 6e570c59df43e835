// Stand-in for the chat SDK's FilesDownloaderWrapperFactory (the rest of the maker's library): a provider that makes FilesDownloaderWrapper from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class FilesDownloaderWrapperFactory implements Provider<com.yandex.messaging.internal.authorized.FilesDownloaderWrapper> {
    private final Object[] given;

    private FilesDownloaderWrapperFactory(Object[] given) {
        this.given = given;
    }

    public static FilesDownloaderWrapperFactory create(Object... given) {
        return new FilesDownloaderWrapperFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.FilesDownloaderWrapper get() {
        return new com.yandex.messaging.internal.authorized.FilesDownloaderWrapper(given);
    }
}
