// Stand-in for the chat SDK's AnalyticsSessionIdFactory (the rest of the maker's library): a provider that makes
// AnalyticsSessionId (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class AnalyticsSessionIdFactory implements Provider<AnalyticsSessionId> {
    private final Object[] given;

    private AnalyticsSessionIdFactory(Object[] given) {
        this.given = given;
    }

    public static AnalyticsSessionIdFactory create(Object... given) {
        return new AnalyticsSessionIdFactory(given);
    }

    @Override
    public AnalyticsSessionId get() {
        return new AnalyticsSessionId();
    }
}
