// Stand-in for the chat SDK's SyncContactControllerFactory (the rest of the maker's library): a provider that makes SyncContactController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class SyncContactControllerFactory implements Provider<com.yandex.messaging.contacts.sync.SyncContactController> {
    private final Object[] given;

    private SyncContactControllerFactory(Object[] given) {
        this.given = given;
    }

    public static SyncContactControllerFactory create(Object... given) {
        return new SyncContactControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.SyncContactController get() {
        return new com.yandex.messaging.contacts.sync.SyncContactController(given);
    }
}
