// Stand-in for the chat SDK's ExperimentsControllerFactory (the rest of the maker's library): a provider that makes
// ExperimentsController (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.experiments.ExperimentsController;
import dagger.internal.Provider;

public final class ExperimentsControllerFactory implements Provider<ExperimentsController> {
    private final Object[] given;

    private ExperimentsControllerFactory(Object[] given) {
        this.given = given;
    }

    public static ExperimentsControllerFactory create(Object... given) {
        return new ExperimentsControllerFactory(given);
    }

    @Override
    public ExperimentsController get() {
        return new ExperimentsController();
    }
}
