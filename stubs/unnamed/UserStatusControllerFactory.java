// Stand-in for the chat SDK's UserStatusControllerFactory (the rest of the maker's library): a provider that makes UserStatusController with its constructor, from the providers given in its order.
package unnamed;

import dagger.internal.Provider;
import com.yandex.messaging.domain.statuses.UserStatusController;
import com.yandex.messaging.domain.statuses.UserStatusRepository;
import com.yandex.messaging.domain.statuses.UserStatusSubscriptionManager;

public final class UserStatusControllerFactory implements Provider<UserStatusController> {
    private final Object[] given;

    private UserStatusControllerFactory(Object[] given) {
        this.given = given;
    }

    public static UserStatusControllerFactory create(Object... given) {
        return new UserStatusControllerFactory(given);
    }

    private Object value(int i) {
        return ((Provider<?>) given[i]).get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserStatusController get() {
        return new UserStatusController((UserStatusSubscriptionManager) value(0), (UserStatusRepository) value(1), (DispatcherProvider) value(2),
                (Logger) value(3), (javax.inject.Provider<StatusesFeature>) value(4), (javax.inject.Provider<StatusFeature>) value(5));
    }
}
