// Stand-in for the chat SDK's InputDraftSaverFactory (the rest of the maker's library): a provider that makes
// InputDraftSaver from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class InputDraftSaverFactory implements Provider<unnamed.InputDraftSaver> {
    private final Object[] given;

    private InputDraftSaverFactory(Object[] given) {
        this.given = given;
    }

    public static InputDraftSaverFactory create(Object... given) {
        return new InputDraftSaverFactory(given);
    }

    @Override
    public unnamed.InputDraftSaver get() {
        return new unnamed.InputDraftSaver(given);
    }
}
