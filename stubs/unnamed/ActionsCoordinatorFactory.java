// Stand-in for the chat SDK's ActionsCoordinatorFactory (the rest of the maker's library): a provider that makes
// ActionsCoordinator (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ActionsCoordinatorFactory implements Provider<ActionsCoordinator> {
    private final Object[] given;

    private ActionsCoordinatorFactory(Object[] given) {
        this.given = given;
    }

    public static ActionsCoordinatorFactory create(Object... given) {
        return new ActionsCoordinatorFactory(given);
    }

    @Override
    public ActionsCoordinator get() {
        return new ActionsCoordinator();
    }
}
