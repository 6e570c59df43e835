// Stand-in for the chat SDK's FileSaverFactory (the rest of the maker's library): a provider that makes
// the chat's FileSaver (the providers it is given are kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class FileSaverFactory implements Provider<Object> {
    private final Object[] given;

    private FileSaverFactory(Object[] given) {
        this.given = given;
    }

    public static FileSaverFactory create(Object... given) {
        return new FileSaverFactory(given);
    }

    @Override
    public Object get() {
        return new FileSaver();
    }
}
