// Stand-in for the chat SDK's CustomStatusesControllerFactory (the rest of the maker's library): a provider that makes CustomStatusesController with its constructor, from the providers given in its order.
package unnamed;

import dagger.internal.Provider;
import com.yandex.messaging.domain.statuses.CustomStatusLogger;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.domain.statuses.CustomStatusesRepository;

public final class CustomStatusesControllerFactory implements Provider<CustomStatusesController> {
    private final Object[] given;

    private CustomStatusesControllerFactory(Object[] given) {
        this.given = given;
    }

    public static CustomStatusesControllerFactory create(Object... given) {
        return new CustomStatusesControllerFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CustomStatusesController get() {
        return new CustomStatusesController((CustomStatusesRepository) GivenValues.at(given, 0), (javax.inject.Provider<StatusFeature>) GivenValues.at(given, 1), (CustomStatusLogger) GivenValues.at(given, 2));
    }
}
