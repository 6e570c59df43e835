// Stand-in for the chat SDK's ActionsRunnerFactory (the rest of the maker's library): a provider that makes the
// ActionsRunner on the logic looper (1st) over the authorized component holder (2nd).
package unnamed;

import android.os.Looper;
import com.yandex.messaging.internal.authorized.AuthorizedComponentHolder;
import dagger.internal.Provider;

public final class ActionsRunnerFactory implements Provider<ActionsRunner> {
    private final Object[] given;

    private ActionsRunnerFactory(Object[] given) {
        this.given = given;
    }

    public static ActionsRunnerFactory create(Object... given) {
        return new ActionsRunnerFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActionsRunner get() {
        return new ActionsRunner((Looper) ((Provider<?>) given[0]).get(), (Provider<AuthorizedComponentHolder>) given[1]);
    }
}
