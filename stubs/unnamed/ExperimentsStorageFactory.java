// Stand-in for the chat SDK's ExperimentsStorageFactory (the rest of the maker's library): a provider that makes ExperimentsStorage (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ExperimentsStorageFactory implements Provider<ExperimentsStorage> {
    private final Object[] given;

    private ExperimentsStorageFactory(Object[] given) {
        this.given = given;
    }

    public static ExperimentsStorageFactory create(Object... given) {
        return new ExperimentsStorageFactory(given);
    }

    @Override
    public ExperimentsStorage get() {
        return new ExperimentsStorage();
    }
}
