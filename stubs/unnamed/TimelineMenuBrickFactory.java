// Stand-in for the chat SDK's TimelineMenuBrickFactory (the rest of the maker's library): a provider that makes
// TimelineMenuBrick from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TimelineMenuBrickFactory implements Provider<unnamed.TimelineMenuBrick> {
    private final Object[] given;

    private TimelineMenuBrickFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineMenuBrickFactory create(Object... given) {
        return new TimelineMenuBrickFactory(given);
    }

    @Override
    public unnamed.TimelineMenuBrick get() {
        return new unnamed.TimelineMenuBrick(given);
    }
}
