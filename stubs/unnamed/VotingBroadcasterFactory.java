// Stand-in for the chat SDK's VotingBroadcasterFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class VotingBroadcasterFactory implements Provider<Object> {
    private final Object[] given;

    private VotingBroadcasterFactory(Object[] given) {
        this.given = given;
    }

    public static VotingBroadcasterFactory create(Object... given) {
        return new VotingBroadcasterFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
