// Stand-in for the chat SDK's CrossAppOnlineCheckerFactory (the rest of the maker's library): a provider that makes
// CrossAppOnlineChecker (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.calls.CrossAppOnlineChecker;
import dagger.internal.Provider;

public final class CrossAppOnlineCheckerFactory implements Provider<CrossAppOnlineChecker> {
    private final Object[] given;

    private CrossAppOnlineCheckerFactory(Object[] given) {
        this.given = given;
    }

    public static CrossAppOnlineCheckerFactory create(Object... given) {
        return new CrossAppOnlineCheckerFactory(given);
    }

    @Override
    public CrossAppOnlineChecker get() {
        return new CrossAppOnlineChecker();
    }
}
