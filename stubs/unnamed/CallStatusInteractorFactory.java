// Stand-in for the chat SDK's CallStatusInteractorFactory (the rest of the maker's library): a provider that makes
// CallStatusInteractor (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.ui.calls.CallStatusInteractor;
import dagger.internal.Provider;

public final class CallStatusInteractorFactory implements Provider<CallStatusInteractor> {
    private final Object[] given;

    private CallStatusInteractorFactory(Object[] given) {
        this.given = given;
    }

    public static CallStatusInteractorFactory create(Object... given) {
        return new CallStatusInteractorFactory(given);
    }

    @Override
    public CallStatusInteractor get() {
        return new CallStatusInteractor();
    }
}
