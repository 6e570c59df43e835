/*
 * Builds the PasswordInput that AuthorizeByPasswordRequestProvider consumes, wrapping a
 * RequestContext. The context supplier is stored without being read; get() fetches a context and
 * passes it to construct(), which creates a new PasswordInput each time.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.RequestContext;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class AuthorizeByPasswordRequestInputProvider
        implements Factory<AuthorizeByPasswordRequest.PasswordInput> {
    private final Provider<RequestContext> requestContext;

    public AuthorizeByPasswordRequestInputProvider(Provider<RequestContext> requestContext) {
        this.requestContext = requestContext;
    }

    static public AuthorizeByPasswordRequestInputProvider create(Provider<RequestContext> requestContext) {
        return new AuthorizeByPasswordRequestInputProvider(requestContext);
    }

    static public AuthorizeByPasswordRequest.PasswordInput construct(RequestContext requestContext) {
        return new AuthorizeByPasswordRequest.PasswordInput(requestContext);
    }

    @Override
    public AuthorizeByPasswordRequest.PasswordInput get() {
        // The RequestContext is read at call time, not when the provider is created.
        return construct(requestContext.get());
    }
}
