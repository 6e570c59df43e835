// Stand-in for the chat SDK's UserStatusRepositoryFactory (the rest of the maker's library): a provider that makes UserStatusRepository with its constructor, from the providers given in its order.
package unnamed;

import dagger.internal.Provider;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.domain.statuses.UserStatusRepository;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.StorageComponent;

public final class UserStatusRepositoryFactory implements Provider<UserStatusRepository> {
    private final Object[] given;

    private UserStatusRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static UserStatusRepositoryFactory create(Object... given) {
        return new UserStatusRepositoryFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserStatusRepository get() {
        return new UserStatusRepository((MessengerConnection) GivenValues.at(given, 0), (Logger) GivenValues.at(given, 1),
                (CacheObserver) GivenValues.at(given, 2), (MessengerCacheStorage) GivenValues.at(given, 3),
                (StorageComponent) GivenValues.at(given, 4), (Credentials) GivenValues.at(given, 5),
                (UserStatusReporter) GivenValues.at(given, 6), (CustomStatusesController) GivenValues.at(given, 7),
                (javax.inject.Provider<StatusFeature>) GivenValues.at(given, 8));
    }
}
