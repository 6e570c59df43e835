// Stand-in for the chat SDK's VotingSerializerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class VotingSerializerFactory implements Provider<Object> {
    private final Object[] given;

    private VotingSerializerFactory(Object[] given) {
        this.given = given;
    }

    public static VotingSerializerFactory create(Object... given) {
        return new VotingSerializerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
