// Stand-in for the chat SDK's VotingManagerFactory (the rest of the maker's library): a provider that makes
// VotingManager (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.calls.voting.VotingManager;
import dagger.internal.Provider;

public final class VotingManagerFactory implements Provider<VotingManager> {
    private final Object[] given;

    private VotingManagerFactory(Object[] given) {
        this.given = given;
    }

    public static VotingManagerFactory create(Object... given) {
        return new VotingManagerFactory(given);
    }

    @Override
    public VotingManager get() {
        return new VotingManager();
    }
}
