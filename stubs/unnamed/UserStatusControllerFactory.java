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

    @Override
    @SuppressWarnings("unchecked")
    public UserStatusController get() {
        return new UserStatusController((UserStatusSubscriptionManager) GivenValues.at(given, 0),
                (UserStatusRepository) GivenValues.at(given, 1), (DispatcherProvider) GivenValues.at(given, 2), (Logger) GivenValues.at(given, 3),
                (javax.inject.Provider<StatusesFeature>) GivenValues.at(given, 4), (javax.inject.Provider<StatusFeature>) GivenValues.at(given, 5));
    }
}
