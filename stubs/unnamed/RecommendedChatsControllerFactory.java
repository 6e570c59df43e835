// Stand-in for the chat SDK's RecommendedChatsControllerFactory (the rest of the maker's library): a provider that makes
// RecommendedChatsController with its constructor, from what it is given in its order (providers, or the clock).
package unnamed;

import android.os.Looper;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.RecommendedChatsController;
import com.yandex.messaging.internal.net.AuthorizedApiCalls;
import dagger.internal.Provider;

public final class RecommendedChatsControllerFactory implements Provider<RecommendedChatsController> {
    private final Object[] given;

    private RecommendedChatsControllerFactory(Object[] given) {
        this.given = given;
    }

    public static RecommendedChatsControllerFactory create(Object... given) {
        return new RecommendedChatsControllerFactory(given);
    }

    private Object value(int i) {
        return given[i] instanceof Provider ? ((Provider<?>) given[i]).get() : given[i];
    }

    @Override
    public RecommendedChatsController get() {
        return new RecommendedChatsController((ChatScopeHolder) value(0), (ChatsHolder) value(1), (AuthorizedApiCalls) value(2),
                (AnalyticsReporter) value(3), (Clock) value(4), (ExperimentConfig) value(5), (Looper) value(6));
    }
}
