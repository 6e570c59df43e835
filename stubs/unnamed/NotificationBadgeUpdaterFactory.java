// Stand-in for the chat SDK's NotificationBadgeUpdaterFactory (the rest of the maker's library): a provider that makes
// NotificationBadgeUpdater (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NotificationBadgeUpdaterFactory implements Provider<NotificationBadgeUpdater> {
    private final Object[] given;

    private NotificationBadgeUpdaterFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationBadgeUpdaterFactory create(Object... given) {
        return new NotificationBadgeUpdaterFactory(given);
    }

    @Override
    public NotificationBadgeUpdater get() {
        return new NotificationBadgeUpdater();
    }
}
