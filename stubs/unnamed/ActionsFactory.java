// Stand-in for the chat SDK's ActionsFactory (the rest of the maker's library): a provider that makes
// Actions (the stand-in holds nothing).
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
    public Actions get() {
        return new Actions();
    }
}
