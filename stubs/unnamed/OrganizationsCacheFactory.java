// Stand-in for the chat SDK's OrganizationsCacheFactory (the rest of the maker's library): a provider that makes OrganizationsCache from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class OrganizationsCacheFactory implements Provider<unnamed.OrganizationsCache> {
    private final Object[] given;

    private OrganizationsCacheFactory(Object[] given) {
        this.given = given;
    }

    public static OrganizationsCacheFactory create(Object... given) {
        return new OrganizationsCacheFactory(given);
    }

    @Override
    public unnamed.OrganizationsCache get() {
        return new unnamed.OrganizationsCache();
    }
}
