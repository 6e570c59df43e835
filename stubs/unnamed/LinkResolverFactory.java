// Stand-in for the chat SDK's LinkResolverFactory (the rest of the maker's library): a provider that makes a
// LinkResolver holding what the factory is given (the providers, kept as they are).
package unnamed;

import com.yandex.messaging.links.LinkResolver;
import dagger.internal.Provider;

public final class LinkResolverFactory implements Provider<LinkResolver> {
    private final Object[] given;

    private LinkResolverFactory(Object[] given) {
        this.given = given;
    }

    public static LinkResolverFactory create(Object... given) {
        return new LinkResolverFactory(given);
    }

    @Override
    public LinkResolver get() {
        return new LinkResolver(given);
    }
}
