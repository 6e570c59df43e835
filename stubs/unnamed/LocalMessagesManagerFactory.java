// Stand-in for the chat SDK's LocalMessagesManagerFactory (the rest of the maker's library): a provider that makes
// LocalMessagesManager (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class LocalMessagesManagerFactory implements Provider<LocalMessagesManager> {
    private final Object[] given;

    private LocalMessagesManagerFactory(Object[] given) {
        this.given = given;
    }

    public static LocalMessagesManagerFactory create(Object... given) {
        return new LocalMessagesManagerFactory(given);
    }

    @Override
    public LocalMessagesManager get() {
        return new LocalMessagesManager();
    }
}
