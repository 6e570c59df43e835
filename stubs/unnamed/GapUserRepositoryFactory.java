// Stand-in for the chat SDK's GapUserRepositoryFactory (the rest of the maker's library): a provider that makes GapUserRepository from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class GapUserRepositoryFactory implements Provider<com.yandex.messaging.internal.team.gaps.GapUserRepository> {
    private final Object[] given;

    private GapUserRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static GapUserRepositoryFactory create(Object... given) {
        return new GapUserRepositoryFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.team.gaps.GapUserRepository get() {
        return new com.yandex.messaging.internal.team.gaps.GapUserRepository(given);
    }
}
