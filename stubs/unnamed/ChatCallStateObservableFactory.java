// Stand-in for the chat SDK's ChatCallStateObservableFactory (the rest of the maker's library): a provider that makes
// ChatCallStateObservable (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatCallStateObservableFactory implements Provider<ChatCallStateObservable> {
    private final Object[] given;

    private ChatCallStateObservableFactory(Object[] given) {
        this.given = given;
    }

    public static ChatCallStateObservableFactory create(Object... given) {
        return new ChatCallStateObservableFactory(given);
    }

    @Override
    public ChatCallStateObservable get() {
        return new ChatCallStateObservable();
    }
}
