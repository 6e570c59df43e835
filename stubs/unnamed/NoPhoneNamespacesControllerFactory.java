// Stand-in for the chat SDK's NoPhoneNamespacesControllerFactory (the rest of the maker's library): a provider that makes
// NoPhoneNamespacesController (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.backendconfig.NoPhoneNamespacesController;
import dagger.internal.Provider;

public final class NoPhoneNamespacesControllerFactory implements Provider<NoPhoneNamespacesController> {
    private final Object[] given;

    private NoPhoneNamespacesControllerFactory(Object[] given) {
        this.given = given;
    }

    public static NoPhoneNamespacesControllerFactory create(Object... given) {
        return new NoPhoneNamespacesControllerFactory(given);
    }

    @Override
    public NoPhoneNamespacesController get() {
        return new NoPhoneNamespacesController();
    }
}
