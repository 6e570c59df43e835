// Stand-in for the chat SDK's HiddenNamespacesControllerFactory (the rest of the maker's library): a provider that makes
// HiddenNamespacesController (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.backendconfig.HiddenNamespacesController;
import dagger.internal.Provider;

public final class HiddenNamespacesControllerFactory implements Provider<HiddenNamespacesController> {
    private final Object[] given;

    private HiddenNamespacesControllerFactory(Object[] given) {
        this.given = given;
    }

    public static HiddenNamespacesControllerFactory create(Object... given) {
        return new HiddenNamespacesControllerFactory(given);
    }

    @Override
    public HiddenNamespacesController get() {
        return new HiddenNamespacesController();
    }
}
