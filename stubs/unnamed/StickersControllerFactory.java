// Stand-in for the chat SDK's StickersControllerFactory (the rest of the maker's library): a provider that makes
// StickersController (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class StickersControllerFactory implements Provider<StickersController> {
    private final Object[] given;

    private StickersControllerFactory(Object[] given) {
        this.given = given;
    }

    public static StickersControllerFactory create(Object... given) {
        return new StickersControllerFactory(given);
    }

    @Override
    public StickersController get() {
        return new StickersController();
    }
}
