// Stand-in for the chat SDK's YaDiskApiFactory (the rest of the maker's library): a provider that makes YaDiskApi from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class YaDiskApiFactory implements Provider<unnamed.YaDiskApi> {
    private final Object[] given;

    private YaDiskApiFactory(Object[] given) {
        this.given = given;
    }

    public static YaDiskApiFactory create(Object... given) {
        return new YaDiskApiFactory(given);
    }

    @Override
    public unnamed.YaDiskApi get() {
        return new unnamed.YaDiskApi(given);
    }
}
