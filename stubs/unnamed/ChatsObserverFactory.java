// Stand-in for the chat SDK's ChatsObserverFactory (the rest of the maker's library): a provider that makes
// ChatsObserver (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ChatsObserverFactory implements Provider<ChatsObserver> {
    private final Object[] given;

    private ChatsObserverFactory(Object[] given) {
        this.given = given;
    }

    public static ChatsObserverFactory create(Object... given) {
        return new ChatsObserverFactory(given);
    }

    @Override
    public ChatsObserver get() {
        return new ChatsObserver();
    }
}
