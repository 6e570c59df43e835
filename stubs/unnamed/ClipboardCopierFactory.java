// Stand-in for the chat SDK's ClipboardCopierFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ClipboardCopierFactory implements Provider<Object> {
    private final Object[] given;

    private ClipboardCopierFactory(Object[] given) {
        this.given = given;
    }

    public static ClipboardCopierFactory create(Object... given) {
        return new ClipboardCopierFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
