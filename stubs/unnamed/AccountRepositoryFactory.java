// Stand-in for the chat SDK's AccountRepositoryFactory (the rest of the maker's library): a provider that makes AccountRepository from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AccountRepositoryFactory implements Provider<unnamed.AccountRepository> {
    private final Object[] given;

    private AccountRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static AccountRepositoryFactory create(Object... given) {
        return new AccountRepositoryFactory(given);
    }

    @Override
    public unnamed.AccountRepository get() {
        return new unnamed.AccountRepository(given);
    }
}
