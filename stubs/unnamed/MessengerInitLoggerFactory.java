// Stand-in for the chat SDK's MessengerInitLoggerFactory (the rest of the maker's library): a provider that makes
// MessengerInitLogger (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.MessengerInitLogger;
import dagger.internal.Provider;

public final class MessengerInitLoggerFactory implements Provider<MessengerInitLogger> {
    private final Object[] given;

    private MessengerInitLoggerFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerInitLoggerFactory create(Object... given) {
        return new MessengerInitLoggerFactory(given);
    }

    @Override
    public MessengerInitLogger get() {
        return new MessengerInitLogger();
    }
}
