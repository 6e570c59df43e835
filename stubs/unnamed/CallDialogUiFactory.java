// Stand-in for the chat SDK's CallDialogUiFactory (the rest of the maker's library): a provider that makes
// CallDialogUi from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class CallDialogUiFactory implements Provider<unnamed.CallDialogUi> {
    private final Object[] given;

    private CallDialogUiFactory(Object[] given) {
        this.given = given;
    }

    public static CallDialogUiFactory create(Object... given) {
        return new CallDialogUiFactory(given);
    }

    @Override
    public unnamed.CallDialogUi get() {
        return new unnamed.CallDialogUi(given);
    }
}
