// Stand-in for the chat SDK's AccountSelectorFactory (the rest of the maker's library): a provider that makes AccountSelector (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AccountSelectorFactory implements Provider<AccountSelector> {
    private final Object[] given;

    private AccountSelectorFactory(Object[] given) {
        this.given = given;
    }

    public static AccountSelectorFactory create(Object... given) {
        return new AccountSelectorFactory(given);
    }

    @Override
    public AccountSelector get() {
        return new AccountSelector();
    }
}
