// Stand-in for the chat SDK's ActionsRunnerFactory (the rest of the maker's library): a provider that makes
// ActionsRunner (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ActionsRunnerFactory implements Provider<ActionsRunner> {
    private final Object[] given;

    private ActionsRunnerFactory(Object[] given) {
        this.given = given;
    }

    public static ActionsRunnerFactory create(Object... given) {
        return new ActionsRunnerFactory(given);
    }

    @Override
    public ActionsRunner get() {
        return new ActionsRunner();
    }
}
