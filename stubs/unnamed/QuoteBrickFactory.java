// Stand-in for the chat SDK's QuoteBrickFactory (the rest of the maker's library): a provider that makes
// QuoteBrick from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class QuoteBrickFactory implements Provider<com.yandex.messaging.input.quote.QuoteBrick> {
    private final Object[] given;

    private QuoteBrickFactory(Object[] given) {
        this.given = given;
    }

    public static QuoteBrickFactory create(Object... given) {
        return new QuoteBrickFactory(given);
    }

    @Override
    public com.yandex.messaging.input.quote.QuoteBrick get() {
        return new com.yandex.messaging.input.quote.QuoteBrick(given);
    }
}
