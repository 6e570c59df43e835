// Stand-in for the chat SDK's StorageFacadeFactory (the rest of the maker's library): a provider that makes
// StorageFacade (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class StorageFacadeFactory implements Provider<com.yandex.messaging.internal.storage.StorageFacade> {
    private final Object[] given;

    private StorageFacadeFactory(Object[] given) {
        this.given = given;
    }

    public static StorageFacadeFactory create(Object... given) {
        return new StorageFacadeFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.storage.StorageFacade get() {
        return new com.yandex.messaging.internal.storage.StorageFacade();
    }
}
