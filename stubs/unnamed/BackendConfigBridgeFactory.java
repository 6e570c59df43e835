// Stand-in for the chat SDK's BackendConfigBridgeFactory (the rest of the maker's library): a provider that makes
// BackendConfigBridge (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.backendconfig.BackendConfigBridge;
import dagger.internal.Provider;

public final class BackendConfigBridgeFactory implements Provider<BackendConfigBridge> {
    private final Object[] given;

    private BackendConfigBridgeFactory(Object[] given) {
        this.given = given;
    }

    public static BackendConfigBridgeFactory create(Object... given) {
        return new BackendConfigBridgeFactory(given);
    }

    @Override
    public BackendConfigBridge get() {
        return new BackendConfigBridge();
    }
}
