// Stand-in for the chat SDK's MultiAppCallVotingFactory (the rest of the maker's library): a provider that makes
// MultiAppCallVoting (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.calls.MultiAppCallVoting;
import dagger.internal.Provider;

public final class MultiAppCallVotingFactory implements Provider<MultiAppCallVoting> {
    private final Object[] given;

    private MultiAppCallVotingFactory(Object[] given) {
        this.given = given;
    }

    public static MultiAppCallVotingFactory create(Object... given) {
        return new MultiAppCallVotingFactory(given);
    }

    @Override
    public MultiAppCallVoting get() {
        return new MultiAppCallVoting();
    }
}
