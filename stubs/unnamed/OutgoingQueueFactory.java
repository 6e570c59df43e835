// Stand-in for the chat SDK's OutgoingQueueFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class OutgoingQueueFactory implements Provider<Object> {
    private final Object[] given;

    private OutgoingQueueFactory(Object[] given) {
        this.given = given;
    }

    public static OutgoingQueueFactory create(Object... given) {
        return new OutgoingQueueFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
