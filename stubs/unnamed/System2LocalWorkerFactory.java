// Stand-in for the chat SDK's System2LocalWorkerFactory (the rest of the maker's library): a provider that makes System2LocalWorker from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class System2LocalWorkerFactory implements Provider<com.yandex.messaging.contacts.sync.upload.System2LocalWorker> {
    private final Object[] given;

    private System2LocalWorkerFactory(Object[] given) {
        this.given = given;
    }

    public static System2LocalWorkerFactory create(Object... given) {
        return new System2LocalWorkerFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.upload.System2LocalWorker get() {
        return new com.yandex.messaging.contacts.sync.upload.System2LocalWorker(given);
    }
}
