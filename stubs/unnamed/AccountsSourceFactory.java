// Stand-in for the chat SDK's AccountsSourceFactory (the rest of the maker's library): a provider that makes
// AccountsSource (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AccountsSourceFactory implements Provider<AccountsSource> {
    private final Object[] given;

    private AccountsSourceFactory(Object[] given) {
        this.given = given;
    }

    public static AccountsSourceFactory create(Object... given) {
        return new AccountsSourceFactory(given);
    }

    @Override
    public AccountsSource get() {
        return new AccountsSource();
    }
}
