// Stand-in for the chat SDK's UserStatusSubscriptionManagerFactory (the rest of the maker's library): a provider that makes the subscriptions to other users' statuses.
package unnamed;

import dagger.internal.Provider;
import com.yandex.messaging.domain.statuses.UserStatusSubscriptionManager;

public final class UserStatusSubscriptionManagerFactory implements Provider<UserStatusSubscriptionManager> {
    private final Object[] given;

    private UserStatusSubscriptionManagerFactory(Object[] given) {
        this.given = given;
    }

    public static UserStatusSubscriptionManagerFactory create(Object... given) {
        return new UserStatusSubscriptionManagerFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserStatusSubscriptionManager get() {
        return new UserStatusSubscriptionManager();
    }
}
