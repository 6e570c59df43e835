// Stand-in for the chat SDK's NotificationSoundSourceFactory (the rest of the maker's library): a provider that makes
// NotificationSoundSource (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NotificationSoundSourceFactory implements Provider<NotificationSoundSource> {
    private final Object[] given;

    private NotificationSoundSourceFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationSoundSourceFactory create(Object... given) {
        return new NotificationSoundSourceFactory(given);
    }

    @Override
    public NotificationSoundSource get() {
        return new NotificationSoundSource();
    }
}
