// Stand-in for the chat SDK's ClipboardCopierFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
