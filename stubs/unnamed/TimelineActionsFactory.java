// Stand-in for the chat SDK's TimelineActionsFactory (the rest of the maker's library): a provider that makes
// TimelineActions (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class TimelineActionsFactory implements Provider<com.yandex.messaging.internal.view.timeline.TimelineActions> {
    private final Object[] given;

    private TimelineActionsFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineActionsFactory create(Object... given) {
        return new TimelineActionsFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.timeline.TimelineActions get() {
        return new com.yandex.messaging.internal.view.timeline.TimelineActions();
    }
}
