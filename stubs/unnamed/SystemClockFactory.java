// Stand-in for the chat SDK's SystemClockFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class SystemClockFactory implements Provider<Object> {
    private final Object[] given;

    private SystemClockFactory(Object[] given) {
        this.given = given;
    }

    public static SystemClockFactory create(Object... given) {
        return new SystemClockFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
