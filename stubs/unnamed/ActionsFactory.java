// Stand-in for the chat SDK's ActionsFactory (the rest of the maker's library): a provider that makes
// Actions over the actions runner (2nd).
package unnamed;

import com.yandex.messaging.internal.actions.Actions;
import dagger.internal.Provider;

public final class ActionsFactory implements Provider<Actions> {
    private final Object[] given;

    private ActionsFactory(Object[] given) {
        this.given = given;
    }

    public static ActionsFactory create(Object... given) {
        return new ActionsFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Actions get() {
        return new Actions((Provider<ActionsRunner>) given[1]);
    }
}
