// Stand-in for the chat SDK's NotificationVibratorFactory (the rest of the maker's library): a provider that makes
// NotificationVibrator (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NotificationVibratorFactory implements Provider<NotificationVibrator> {
    private final Object[] given;

    private NotificationVibratorFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationVibratorFactory create(Object... given) {
        return new NotificationVibratorFactory(given);
    }

    @Override
    public NotificationVibrator get() {
        return new NotificationVibrator();
    }
}
