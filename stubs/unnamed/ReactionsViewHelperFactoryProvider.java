// Stand-in for the chat SDK's ReactionsViewHelperFactoryProvider (the rest of the maker's library): a provider that makes
// ReactionsViewHelperFactory from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.internal.view.timeline.overlay.ReactionsViewHelperFactory;
import dagger.internal.Provider;

public final class ReactionsViewHelperFactoryProvider implements Provider<ReactionsViewHelperFactory> {
    private final Object[] given;

    private ReactionsViewHelperFactoryProvider(Object[] given) {
        this.given = given;
    }

    public static ReactionsViewHelperFactoryProvider create(Object... given) {
        return new ReactionsViewHelperFactoryProvider(given);
    }

    @Override
    public ReactionsViewHelperFactory get() {
        return new ReactionsViewHelperFactory(given);
    }
}
