// Stand-in for the chat SDK's TimelineFragmentControllerFactory (the rest of the maker's library): a provider that makes
// TimelineFragmentController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TimelineFragmentControllerFactory implements Provider<unnamed.TimelineFragmentController> {
    private final Object[] given;

    private TimelineFragmentControllerFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineFragmentControllerFactory create(Object... given) {
        return new TimelineFragmentControllerFactory(given);
    }

    @Override
    public unnamed.TimelineFragmentController get() {
        return new unnamed.TimelineFragmentController(given);
    }
}
