// Stand-in for the chat SDK's NotificationChannelsConfigFactory (the rest of the maker's library): a provider that makes
// NotificationChannelsConfig (the stand-in holds nothing).
package com.yandex.messaging.internal.authorized.notifications;

import dagger.internal.Provider;

public final class NotificationChannelsConfigFactory implements Provider<com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfig> {
    private final Object[] given;

    private NotificationChannelsConfigFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationChannelsConfigFactory create(Object... given) {
        return new NotificationChannelsConfigFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfig get() {
        return new com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfig();
    }
}
