// Stand-in for the chat SDK's CurrentAccountFactory (the rest of the maker's library): a provider that makes CurrentAccount (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CurrentAccountFactory implements Provider<CurrentAccount> {
    private final Object[] given;

    private CurrentAccountFactory(Object[] given) {
        this.given = given;
    }

    public static CurrentAccountFactory create(Object... given) {
        return new CurrentAccountFactory(given);
    }

    @Override
    public CurrentAccount get() {
        return new CurrentAccount();
    }
}
