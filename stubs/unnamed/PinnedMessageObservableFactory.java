// Stand-in for the chat SDK's PinnedMessageObservableFactory (the rest of the maker's library): a provider that makes
// PinnedMessageObservable from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class PinnedMessageObservableFactory implements Provider<com.yandex.messaging.internal.view.chat.PinnedMessageObservable> {
    private final Object[] given;

    private PinnedMessageObservableFactory(Object[] given) {
        this.given = given;
    }

    public static PinnedMessageObservableFactory create(Object... given) {
        return new PinnedMessageObservableFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.chat.PinnedMessageObservable get() {
        return new com.yandex.messaging.internal.view.chat.PinnedMessageObservable(given);
    }
}
