// Stand-in for the chat SDK's ToSyncApiCallsFactory (the rest of the maker's library): a provider that makes ToSyncApiCalls from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ToSyncApiCallsFactory implements Provider<com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls> {
    private final Object[] given;

    private ToSyncApiCallsFactory(Object[] given) {
        this.given = given;
    }

    public static ToSyncApiCallsFactory create(Object... given) {
        return new ToSyncApiCallsFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls get() {
        return new com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls(given);
    }
}
