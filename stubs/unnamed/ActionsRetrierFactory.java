// Stand-in for the chat SDK's ActionsRetrierFactory (the rest of the maker's library): a provider that makes
// ActionsRetrier (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ActionsRetrierFactory implements Provider<ActionsRetrier> {
    private final Object[] given;

    private ActionsRetrierFactory(Object[] given) {
        this.given = given;
    }

    public static ActionsRetrierFactory create(Object... given) {
        return new ActionsRetrierFactory(given);
    }

    @Override
    public ActionsRetrier get() {
        return new ActionsRetrier();
    }
}
