// Stand-in for the chat SDK's NotificationSoundResolverFactory (the rest of the maker's library): a provider that makes
// NotificationSoundResolver (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class NotificationSoundResolverFactory implements Provider<NotificationSoundResolver> {
    private final Object[] given;

    private NotificationSoundResolverFactory(Object[] given) {
        this.given = given;
    }

    public static NotificationSoundResolverFactory create(Object... given) {
        return new NotificationSoundResolverFactory(given);
    }

    @Override
    public NotificationSoundResolver get() {
        return new NotificationSoundResolver();
    }
}
