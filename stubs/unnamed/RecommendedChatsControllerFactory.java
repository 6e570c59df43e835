// Stand-in for the chat SDK's RecommendedChatsControllerFactory (the rest of the maker's library): a provider that makes RecommendedChatsController from the
// providers it is given, in its constructor's order.
package unnamed;

import dagger.internal.Provider;

public final class RecommendedChatsControllerFactory implements Provider<com.yandex.messaging.internal.authorized.RecommendedChatsController> {
    private final Object[] given;

    private RecommendedChatsControllerFactory(Object[] given) {
        this.given = given;
    }

    public static RecommendedChatsControllerFactory create(Object... given) {
        return new RecommendedChatsControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.RecommendedChatsController get() {
        return new com.yandex.messaging.internal.authorized.RecommendedChatsController(
                at(0, com.yandex.messaging.internal.authorized.ChatScopeHolder.class), at(1, ChatsHolder.class),
                at(2, com.yandex.messaging.internal.net.AuthorizedApiCalls.class), at(3, AnalyticsReporter.class),
                at(4, Clock.class), at(5, ExperimentConfig.class), at(6, android.os.Looper.class));
    }

    // The value of the i-th provider where it is of that type, else null (a provider of another shape).
    private <T> T at(int i, Class<T> type) {
        Object value = GivenValues.at(given, i);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
