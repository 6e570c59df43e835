// Stand-in for the chat SDK's NotificationsRemoverFactory (the rest of the maker's library): a provider that makes
// NotificationsRemover (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NotificationsRemoverFactory implements Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsRemover> {
    private final Object[] given;

    private NotificationsRemoverFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationsRemoverFactory create(Object... given) {
        return new NotificationsRemoverFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.notifications.NotificationsRemover get() {
        return new com.yandex.messaging.internal.authorized.notifications.NotificationsRemover();
    }
}
