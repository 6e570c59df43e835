// Stand-in for the chat SDK's AccountHolderFactory (the rest of the maker's library): a provider that makes AccountHolder from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AccountHolderFactory implements Provider<unnamed.AccountHolder> {
    private final Object[] given;

    private AccountHolderFactory(Object[] given) {
        this.given = given;
    }

    public static AccountHolderFactory create(Object... given) {
        return new AccountHolderFactory(given);
    }

    @Override
    public unnamed.AccountHolder get() {
        return new unnamed.AccountHolder(given);
    }
}
