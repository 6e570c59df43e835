// Stand-in for the chat SDK's DiskInfoControllerFactory (the rest of the maker's library): a provider that makes DiskInfoController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class DiskInfoControllerFactory implements Provider<com.yandex.messaging.domain.yadisk.DiskInfoController> {
    private final Object[] given;

    private DiskInfoControllerFactory(Object[] given) {
        this.given = given;
    }

    public static DiskInfoControllerFactory create(Object... given) {
        return new DiskInfoControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.yadisk.DiskInfoController get() {
        return new com.yandex.messaging.domain.yadisk.DiskInfoController(given);
    }
}
