// Stand-in for the chat SDK's PeriodicTimerFactory (the rest of the maker's library): a provider that makes
// PeriodicTimer (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class PeriodicTimerFactory implements Provider<PeriodicTimer> {
    private final Object[] given;

    private PeriodicTimerFactory(Object[] given) {
        this.given = given;
    }

    public static PeriodicTimerFactory create(Object... given) {
        return new PeriodicTimerFactory(given);
    }

    @Override
    public PeriodicTimer get() {
        return new PeriodicTimer();
    }
}
