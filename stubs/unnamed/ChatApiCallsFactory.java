// Stand-in for the chat SDK's ChatApiCallsFactory (the rest of the maker's library): a provider that makes ChatApiCalls from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ChatApiCallsFactory implements Provider<com.yandex.messaging.network.ChatApiCalls> {
    private final Object[] given;

    private ChatApiCallsFactory(Object[] given) {
        this.given = given;
    }

    public static ChatApiCallsFactory create(Object... given) {
        return new ChatApiCallsFactory(given);
    }

    @Override
    public com.yandex.messaging.network.ChatApiCalls get() {
        return new com.yandex.messaging.network.ChatApiCalls(given);
    }
}
