// Stand-in for the chat SDK's Remote2LocalWorkerFactory (the rest of the maker's library): a provider that makes Remote2LocalWorker from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class Remote2LocalWorkerFactory implements Provider<com.yandex.messaging.contacts.sync.download.Remote2LocalWorker> {
    private final Object[] given;

    private Remote2LocalWorkerFactory(Object[] given) {
        this.given = given;
    }

    public static Remote2LocalWorkerFactory create(Object... given) {
        return new Remote2LocalWorkerFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.download.Remote2LocalWorker get() {
        return new com.yandex.messaging.contacts.sync.download.Remote2LocalWorker(given);
    }
}
