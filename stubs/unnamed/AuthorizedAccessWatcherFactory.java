// Stand-in for the chat SDK's AuthorizedAccessWatcherFactory (the rest of the maker's library): a provider that makes
// AuthorizedAccessWatcher (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AuthorizedAccessWatcherFactory implements Provider<AuthorizedAccessWatcher> {
    private final Object[] given;

    private AuthorizedAccessWatcherFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedAccessWatcherFactory create(Object... given) {
        return new AuthorizedAccessWatcherFactory(given);
    }

    @Override
    public AuthorizedAccessWatcher get() {
        return new AuthorizedAccessWatcher();
    }
}
