// Stand-in for the chat SDK's StorageCleanerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class StorageCleanerFactory implements Provider<Object> {
    private final Object[] given;

    private StorageCleanerFactory(Object[] given) {
        this.given = given;
    }

    public static StorageCleanerFactory create(Object... given) {
        return new StorageCleanerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
