// Stand-in for the chat SDK's ProfileScopeFactory (the rest of the maker's library): a provider that makes
// ProfileScope (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ProfileScopeFactory implements Provider<com.yandex.messaging.internal.authorized.ProfileScope> {
    private final Object[] given;

    private ProfileScopeFactory(Object[] given) {
        this.given = given;
    }

    public static ProfileScopeFactory create(Object... given) {
        return new ProfileScopeFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.ProfileScope get() {
        return new com.yandex.messaging.internal.authorized.ProfileScope();
    }
}
