// Stand-in for the chat SDK's PollPendingVotesRepositoryFactory (the rest of the maker's library): a provider that makes
// PollPendingVotesRepository (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.poll.PollPendingVotesRepository;
import dagger.internal.Provider;

public final class PollPendingVotesRepositoryFactory implements Provider<PollPendingVotesRepository> {
    private final Object[] given;

    private PollPendingVotesRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static PollPendingVotesRepositoryFactory create(Object... given) {
        return new PollPendingVotesRepositoryFactory(given);
    }

    @Override
    public PollPendingVotesRepository get() {
        return new PollPendingVotesRepository();
    }
}
