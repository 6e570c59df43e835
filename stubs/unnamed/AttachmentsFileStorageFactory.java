// Stand-in for the chat SDK's AttachmentsFileStorageFactory (the rest of the maker's library): a provider that makes AttachmentsFileStorage from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AttachmentsFileStorageFactory implements Provider<unnamed.AttachmentsFileStorage> {
    private final Object[] given;

    private AttachmentsFileStorageFactory(Object[] given) {
        this.given = given;
    }

    public static AttachmentsFileStorageFactory create(Object... given) {
        return new AttachmentsFileStorageFactory(given);
    }

    @Override
    public unnamed.AttachmentsFileStorage get() {
        return new unnamed.AttachmentsFileStorage(given);
    }
}
