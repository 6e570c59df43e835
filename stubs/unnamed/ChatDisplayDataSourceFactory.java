// Stand-in for the chat SDK's ChatDisplayDataSourceFactory (the rest of the maker's library): a provider that makes
// ChatDisplayDataSource (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatDisplayDataSourceFactory implements Provider<ChatDisplayDataSource> {
    private final Object[] given;

    private ChatDisplayDataSourceFactory(Object[] given) {
        this.given = given;
    }

    public static ChatDisplayDataSourceFactory create(Object... given) {
        return new ChatDisplayDataSourceFactory(given);
    }

    @Override
    public ChatDisplayDataSource get() {
        return new ChatDisplayDataSource();
    }
}
