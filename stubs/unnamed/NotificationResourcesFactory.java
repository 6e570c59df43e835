// Stand-in for the chat SDK's NotificationResourcesFactory (the rest of the maker's library): a provider that makes
// NotificationResources (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NotificationResourcesFactory implements Provider<NotificationResources> {
    private final Object[] given;

    private NotificationResourcesFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationResourcesFactory create(Object... given) {
        return new NotificationResourcesFactory(given);
    }

    @Override
    public NotificationResources get() {
        return new NotificationResources();
    }
}
