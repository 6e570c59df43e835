// Stand-in for the chat SDK's ConnectionPingerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ConnectionPingerFactory implements Provider<Object> {
    private final Object[] given;

    private ConnectionPingerFactory(Object[] given) {
        this.given = given;
    }

    public static ConnectionPingerFactory create(Object... given) {
        return new ConnectionPingerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
