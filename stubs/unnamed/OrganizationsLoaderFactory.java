// Stand-in for the chat SDK's OrganizationsLoaderFactory (the rest of the maker's library): a provider that makes OrganizationsLoader from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class OrganizationsLoaderFactory implements Provider<unnamed.OrganizationsLoader> {
    private final Object[] given;

    private OrganizationsLoaderFactory(Object[] given) {
        this.given = given;
    }

    public static OrganizationsLoaderFactory create(Object... given) {
        return new OrganizationsLoaderFactory(given);
    }

    @Override
    public unnamed.OrganizationsLoader get() {
        return new unnamed.OrganizationsLoader(given);
    }
}
