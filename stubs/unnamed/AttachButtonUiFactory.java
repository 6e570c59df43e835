// Stand-in for the chat SDK's AttachButtonUiFactory (the rest of the maker's library): a provider that makes
// AttachButtonUi from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class AttachButtonUiFactory implements Provider<unnamed.AttachButtonUi> {
    private final Object[] given;

    private AttachButtonUiFactory(Object[] given) {
        this.given = given;
    }

    public static AttachButtonUiFactory create(Object... given) {
        return new AttachButtonUiFactory(given);
    }

    @Override
    public unnamed.AttachButtonUi get() {
        return new unnamed.AttachButtonUi(given);
    }
}
