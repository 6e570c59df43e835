// Stand-in for the chat SDK's MessengerNotificationsFactory (the rest of the maker's library): a provider that makes
// MessengerNotifications (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications;
import dagger.internal.Provider;

public final class MessengerNotificationsFactory implements Provider<MessengerNotifications> {
    private final Object[] given;

    private MessengerNotificationsFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerNotificationsFactory create(Object... given) {
        return new MessengerNotificationsFactory(given);
    }

    @Override
    public MessengerNotifications get() {
        return new MessengerNotifications();
    }
}
