// Stand-in for the chat SDK's ElapsedClockFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ElapsedClockFactory implements Provider<Object> {
    private final Object[] given;

    private ElapsedClockFactory(Object[] given) {
        this.given = given;
    }

    public static ElapsedClockFactory create(Object... given) {
        return new ElapsedClockFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
