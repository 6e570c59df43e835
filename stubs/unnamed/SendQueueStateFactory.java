// Stand-in for the chat SDK's SendQueueStateFactory (the rest of the maker's library): a provider that makes
// SendQueueState (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class SendQueueStateFactory implements Provider<SendQueueState> {
    private final Object[] given;

    private SendQueueStateFactory(Object[] given) {
        this.given = given;
    }

    public static SendQueueStateFactory create(Object... given) {
        return new SendQueueStateFactory(given);
    }

    @Override
    public SendQueueState get() {
        return new SendQueueState();
    }
}
