// Stand-in for the chat SDK's NotificationChannelHelperFactory (the rest of the maker's library): a provider that makes
// NotificationChannelHelper (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.authorized.notifications.NotificationChannelHelper;
import dagger.internal.Provider;

public final class NotificationChannelHelperFactory implements Provider<NotificationChannelHelper> {
    private final Object[] given;

    private NotificationChannelHelperFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationChannelHelperFactory create(Object... given) {
        return new NotificationChannelHelperFactory(given);
    }

    @Override
    public NotificationChannelHelper get() {
        return new NotificationChannelHelper();
    }
}
