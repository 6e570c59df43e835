// Stand-in for the chat SDK's NotificationPermissionCheckerFactory (the rest of the maker's library): a provider that makes
// NotificationPermissionChecker (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.authorized.chat.notifications.NotificationPermissionChecker;
import dagger.internal.Provider;

public final class NotificationPermissionCheckerFactory implements Provider<NotificationPermissionChecker> {
    private final Object[] given;

    private NotificationPermissionCheckerFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationPermissionCheckerFactory create(Object... given) {
        return new NotificationPermissionCheckerFactory(given);
    }

    @Override
    public NotificationPermissionChecker get() {
        return new NotificationPermissionChecker();
    }
}
