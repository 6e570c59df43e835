// Stand-in for the chat SDK's AsyncPlaylistFactoryProvider (the rest of the maker's library): a provider that makes
// AsyncPlaylistFactory from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.audio.AsyncPlaylistFactory;
import dagger.internal.Provider;

public final class AsyncPlaylistFactoryProvider implements Provider<AsyncPlaylistFactory> {
    private final Object[] given;

    private AsyncPlaylistFactoryProvider(Object[] given) {
        this.given = given;
    }

    public static AsyncPlaylistFactoryProvider create(Object... given) {
        return new AsyncPlaylistFactoryProvider(given);
    }

    @Override
    public AsyncPlaylistFactory get() {
        return new AsyncPlaylistFactory(given);
    }
}
