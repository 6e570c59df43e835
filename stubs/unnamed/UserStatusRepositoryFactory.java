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

    private Object value(int i) {
        return ((Provider<?>) given[i]).get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserStatusRepository get() {
        return new UserStatusRepository((MessengerConnection) value(0), (Logger) value(1), (CacheObserver) value(2), (MessengerCacheStorage) value(3),
                (StorageComponent) value(4), (Credentials) value(5), (UserStatusReporter) value(6), (CustomStatusesController) value(7),
                (javax.inject.Provider<StatusFeature>) value(8));
    }
}
