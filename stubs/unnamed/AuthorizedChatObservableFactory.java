// Stand-in for the chat SDK's AuthorizedChatObservableFactory (the rest of the maker's library): a provider that makes
// AuthorizedChatObservable from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class AuthorizedChatObservableFactory implements Provider<com.yandex.messaging.internal.authorized.chat.AuthorizedChatObservable> {
    private final Object[] given;

    private AuthorizedChatObservableFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedChatObservableFactory create(Object... given) {
        return new AuthorizedChatObservableFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.chat.AuthorizedChatObservable get() {
        return new com.yandex.messaging.internal.authorized.chat.AuthorizedChatObservable(given);
    }
}
