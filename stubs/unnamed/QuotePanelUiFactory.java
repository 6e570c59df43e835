// Stand-in for the chat SDK's QuotePanelUiFactory (the rest of the maker's library): a provider that makes
// QuotePanelUi from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class QuotePanelUiFactory implements Provider<unnamed.QuotePanelUi> {
    private final Object[] given;

    private QuotePanelUiFactory(Object[] given) {
        this.given = given;
    }

    public static QuotePanelUiFactory create(Object... given) {
        return new QuotePanelUiFactory(given);
    }

    @Override
    public unnamed.QuotePanelUi get() {
        return new unnamed.QuotePanelUi(given);
    }
}
