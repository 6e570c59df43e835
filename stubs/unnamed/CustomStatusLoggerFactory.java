// Stand-in for the chat SDK's CustomStatusLoggerFactory (the rest of the maker's library): a provider that makes the custom statuses' logger.
package unnamed;

import dagger.internal.Provider;
import com.yandex.messaging.domain.statuses.CustomStatusLogger;

public final class CustomStatusLoggerFactory implements Provider<CustomStatusLogger> {
    private final Object[] given;

    private CustomStatusLoggerFactory(Object[] given) {
        this.given = given;
    }

    public static CustomStatusLoggerFactory create(Object... given) {
        return new CustomStatusLoggerFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public CustomStatusLogger get() {
        return new CustomStatusLogger();
    }
}
