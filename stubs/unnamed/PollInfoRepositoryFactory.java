// Stand-in for the chat SDK's PollInfoRepositoryFactory (the rest of the maker's library): a provider that makes PollInfoRepository from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class PollInfoRepositoryFactory implements Provider<com.yandex.messaging.domain.poll.PollInfoRepository> {
    private final Object[] given;

    private PollInfoRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static PollInfoRepositoryFactory create(Object... given) {
        return new PollInfoRepositoryFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.poll.PollInfoRepository get() {
        return new com.yandex.messaging.domain.poll.PollInfoRepository(given);
    }
}
