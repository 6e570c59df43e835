// Stand-in for the chat SDK's ActiveCallObservableFactory (the rest of the maker's library): a provider that makes
// ActiveCallObservable (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ActiveCallObservableFactory implements Provider<ActiveCallObservable> {
    private final Object[] given;

    private ActiveCallObservableFactory(Object[] given) {
        this.given = given;
    }

    public static ActiveCallObservableFactory create(Object... given) {
        return new ActiveCallObservableFactory(given);
    }

    @Override
    public ActiveCallObservable get() {
        return new ActiveCallObservable();
    }
}
