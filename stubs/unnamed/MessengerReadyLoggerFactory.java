// Stand-in for the chat SDK's MessengerReadyLoggerFactory (the rest of the maker's library): a provider that makes
// MessengerReadyLogger (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.analytics.startup.MessengerReadyLogger;
import dagger.internal.Provider;

public final class MessengerReadyLoggerFactory implements Provider<MessengerReadyLogger> {
    private final Object[] given;

    private MessengerReadyLoggerFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerReadyLoggerFactory create(Object... given) {
        return new MessengerReadyLoggerFactory(given);
    }

    @Override
    public MessengerReadyLogger get() {
        return new MessengerReadyLogger() { };
    }
}
