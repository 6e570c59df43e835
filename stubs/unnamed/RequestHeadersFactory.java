// Stand-in for the chat SDK's RequestHeadersFactory (the rest of the maker's library): a provider that makes
// RequestHeaders (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class RequestHeadersFactory implements Provider<RequestHeaders> {
    private final Object[] given;

    private RequestHeadersFactory(Object[] given) {
        this.given = given;
    }

    public static RequestHeadersFactory create(Object... given) {
        return new RequestHeadersFactory(given);
    }

    @Override
    public RequestHeaders get() {
        return new RequestHeaders();
    }
}
