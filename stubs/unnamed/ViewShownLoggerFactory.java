// Stand-in for the chat SDK's ViewShownLoggerFactory (the rest of the maker's library): a provider that makes
// ViewShownLogger (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class ViewShownLoggerFactory implements Provider<unnamed.ViewShownLogger> {
    private final Object[] given;

    private ViewShownLoggerFactory(Object[] given) {
        this.given = given;
    }

    public static ViewShownLoggerFactory create(Object... given) {
        return new ViewShownLoggerFactory(given);
    }

    @Override
    public unnamed.ViewShownLogger get() {
        return new unnamed.ViewShownLogger();
    }
}
