// Stand-in for the chat SDK's LinkResolverFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class LinkResolverFactory implements Provider<Object> {
    private final Object[] given;

    private LinkResolverFactory(Object[] given) {
        this.given = given;
    }

    public static LinkResolverFactory create(Object... given) {
        return new LinkResolverFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
