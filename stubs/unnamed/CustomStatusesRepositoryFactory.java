// Stand-in for the chat SDK's CustomStatusesRepositoryFactory (the rest of the maker's library): a provider that makes the user's custom status presets.
package unnamed;

import dagger.internal.Provider;
import com.yandex.messaging.domain.statuses.CustomStatusesRepository;

public final class CustomStatusesRepositoryFactory implements Provider<CustomStatusesRepository> {
    private final Object[] given;

    private CustomStatusesRepositoryFactory(Object[] given) {
        this.given = given;
    }

    public static CustomStatusesRepositoryFactory create(Object... given) {
        return new CustomStatusesRepositoryFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CustomStatusesRepository get() {
        return new CustomStatusesRepository();
    }
}
