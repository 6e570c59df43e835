// Stand-in for the chat SDK's NotificationsControllerFactory (the rest of the maker's library): a provider that makes
// NotificationsController (the stand-in holds nothing).
package com.yandex.messaging.internal.authorized.notifications;

import dagger.internal.Provider;

public final class NotificationsControllerFactory implements Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsController> {
    private final Object[] given;

    private NotificationsControllerFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationsControllerFactory create(Object... given) {
        return new NotificationsControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.notifications.NotificationsController get() {
        return new com.yandex.messaging.internal.authorized.notifications.NotificationsController();
    }
}
