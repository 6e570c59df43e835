// Stand-in for the chat SDK's ProfileModuleConnectionFactory (the rest of the maker's library): a provider that makes SocketConnection (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.net.SocketConnection;
import dagger.internal.Provider;

public final class ProfileModuleConnectionFactory implements Provider<SocketConnection> {
    private final Object[] given;

    private ProfileModuleConnectionFactory(Object[] given) {
        this.given = given;
    }

    public static ProfileModuleConnectionFactory create(Object... given) {
        return new ProfileModuleConnectionFactory(given);
    }

    @Override
    public SocketConnection get() {
        return new SocketConnection();
    }
}
