// Stand-in for the chat SDK's TimelineTopPanelsFactory (the rest of the maker's library): a provider that makes
// TimelineTopPanels from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class TimelineTopPanelsFactory implements Provider<unnamed.TimelineTopPanels> {
    private final Object[] given;

    private TimelineTopPanelsFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineTopPanelsFactory create(Object... given) {
        return new TimelineTopPanelsFactory(given);
    }

    @Override
    public unnamed.TimelineTopPanels get() {
        return new unnamed.TimelineTopPanels(given);
    }
}
