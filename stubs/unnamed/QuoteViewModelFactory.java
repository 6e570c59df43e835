// Stand-in for the chat SDK's QuoteViewModelFactory (the rest of the maker's library): a provider that makes
// QuoteViewModel from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class QuoteViewModelFactory implements Provider<com.yandex.messaging.input.quote.QuoteViewModel> {
    private final Object[] given;

    private QuoteViewModelFactory(Object[] given) {
        this.given = given;
    }

    public static QuoteViewModelFactory create(Object... given) {
        return new QuoteViewModelFactory(given);
    }

    @Override
    public com.yandex.messaging.input.quote.QuoteViewModel get() {
        return new com.yandex.messaging.input.quote.QuoteViewModel(given);
    }
}
