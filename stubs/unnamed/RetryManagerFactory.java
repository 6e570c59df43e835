// Stand-in for the chat SDK's RetryManagerFactory (the rest of the maker's library): a provider that makes RetryManager (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.net.RetryManager;
import dagger.internal.Provider;

public final class RetryManagerFactory implements Provider<RetryManager> {
    private final Object[] given;

    private RetryManagerFactory(Object[] given) {
        this.given = given;
    }

    public static RetryManagerFactory create(Object... given) {
        return new RetryManagerFactory(given);
    }

    @Override
    public RetryManager get() {
        return new RetryManager();
    }
}
