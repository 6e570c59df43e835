// Stand-in for the chat SDK's OnlineStatusReporterImplFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class OnlineStatusReporterImplFactory implements Provider<Object> {
    private final Object[] given;

    private OnlineStatusReporterImplFactory(Object[] given) {
        this.given = given;
    }

    public static OnlineStatusReporterImplFactory create(Object... given) {
        return new OnlineStatusReporterImplFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
