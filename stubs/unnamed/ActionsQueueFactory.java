// Stand-in for the chat SDK's ActionsQueueFactory (the rest of the maker's library): a provider that makes
// ActionsQueue (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ActionsQueueFactory implements Provider<ActionsQueue> {
    private final Object[] given;

    private ActionsQueueFactory(Object[] given) {
        this.given = given;
    }

    public static ActionsQueueFactory create(Object... given) {
        return new ActionsQueueFactory(given);
    }

    @Override
    public ActionsQueue get() {
        return new ActionsQueue();
    }
}
