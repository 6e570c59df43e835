// Stand-in for the chat SDK's MessengerFragmentScopeFactory (the rest of the maker's library): a provider that makes
// the chat screen's MessengerFragmentScope on the main dispatcher.
package unnamed;

import dagger.internal.Provider;

public final class MessengerFragmentScopeFactory implements Provider<com.yandex.messaging.navigation.MessengerFragmentScope> {
    private final Object[] given;

    private MessengerFragmentScopeFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerFragmentScopeFactory create(Object... given) {
        return new MessengerFragmentScopeFactory(given);
    }

    @Override
    public com.yandex.messaging.navigation.MessengerFragmentScope get() {
        return new com.yandex.messaging.navigation.MessengerFragmentScope(kotlinx.coroutines.Dispatchers.getMain());
    }
}
