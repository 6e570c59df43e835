// Stand-in for the chat SDK's TranslationsViewStateHolderFactory (the rest of the maker's library): a provider that makes
// TranslationsViewStateHolder from the providers it is given, which it keeps as they are.
package unnamed;

import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import dagger.internal.Provider;

public final class TranslationsViewStateHolderFactory implements Provider<TranslationsViewStateHolder> {
    private final Object[] given;

    private TranslationsViewStateHolderFactory(Object[] given) {
        this.given = given;
    }

    public static TranslationsViewStateHolderFactory create(Object... given) {
        return new TranslationsViewStateHolderFactory(given);
    }

    @Override
    public TranslationsViewStateHolder get() {
        return new TranslationsViewStateHolder(given);
    }
}
