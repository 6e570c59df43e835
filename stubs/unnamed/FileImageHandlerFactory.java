// Stand-in for the chat SDK's FileImageHandlerFactory (the rest of the maker's library): a provider that makes
// FileImageHandler (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class FileImageHandlerFactory implements Provider<FileImageHandler> {
    private final Object[] given;

    private FileImageHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static FileImageHandlerFactory create(Object... given) {
        return new FileImageHandlerFactory(given);
    }

    @Override
    public FileImageHandler get() {
        return new FileImageHandler();
    }
}
