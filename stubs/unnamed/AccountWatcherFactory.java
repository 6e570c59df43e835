// Stand-in for the chat SDK's AccountWatcherFactory (the rest of the maker's library): makes AccountWatcher from what it is given.
package unnamed;

public final class AccountWatcherFactory {
    private AccountWatcherFactory() {
    }

    public static unnamed.AccountWatcher create(Object... given) {
        return new unnamed.AccountWatcher(given);
    }
}
