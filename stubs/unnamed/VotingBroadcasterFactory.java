// Stand-in for the chat SDK's VotingBroadcasterFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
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
