// Stand-in for the chat SDK's Local2RemoteWorkerFactory (the rest of the maker's library): a provider that makes Local2RemoteWorker from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class Local2RemoteWorkerFactory implements Provider<com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker> {
    private final Object[] given;

    private Local2RemoteWorkerFactory(Object[] given) {
        this.given = given;
    }

    public static Local2RemoteWorkerFactory create(Object... given) {
        return new Local2RemoteWorkerFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker get() {
        return new com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker(given);
    }
}
