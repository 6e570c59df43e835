// Stand-in for the chat SDK's HistoryLoaderFactory (the rest of the maker's library): a provider that makes HistoryLoader from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class HistoryLoaderFactory implements Provider<com.yandex.messaging.internal.authorized.sync.HistoryLoader> {
    private final Object[] given;

    private HistoryLoaderFactory(Object[] given) {
        this.given = given;
    }

    public static HistoryLoaderFactory create(Object... given) {
        return new HistoryLoaderFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.sync.HistoryLoader get() {
        return new com.yandex.messaging.internal.authorized.sync.HistoryLoader(given);
    }
}
