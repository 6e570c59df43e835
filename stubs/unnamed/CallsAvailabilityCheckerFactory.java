// Stand-in for the chat SDK's CallsAvailabilityCheckerFactory (the rest of the maker's library): a provider that makes CallsAvailabilityChecker from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class CallsAvailabilityCheckerFactory implements Provider<com.yandex.messaging.internal.authorized.chat.calls.CallsAvailabilityChecker> {
    private final Object[] given;

    private CallsAvailabilityCheckerFactory(Object[] given) {
        this.given = given;
    }

    public static CallsAvailabilityCheckerFactory create(Object... given) {
        return new CallsAvailabilityCheckerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.chat.calls.CallsAvailabilityChecker get() {
        return new com.yandex.messaging.internal.authorized.chat.calls.CallsAvailabilityChecker(given);
    }
}
