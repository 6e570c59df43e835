/*
 * Builds AuthorizeByXTokenRequest objects from dispatchers, a retrying HTTP use case, a request
 * executor, and the RequestFactory supplied by AuthorizeByXTokenRequestFactoryProvider. No
 * supplier is read while the provider is created. get() resolves all four and passes them to
 * construct(), which can also be called directly with ready values.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import unnamed.a1c;
import unnamed.zi5;

final public class AuthorizeByXTokenRequestProvider implements zi5<AuthorizeByXTokenRequest> {
    private final a1c<CoroutineDispatchers> coroutineContext;

    private final a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final a1c<RequestExecutor> requestExecutor;

    /**
     * Last constructor argument of the request; its values come from whatever supplier was
     * injected here.
     */
    private final a1c<AuthorizeByXTokenRequest.RequestFactory> requestFactory;

    public AuthorizeByXTokenRequestProvider(a1c<CoroutineDispatchers> coroutineContext,
                                            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
                                            a1c<RequestExecutor> requestExecutor,
                                            a1c<AuthorizeByXTokenRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.requestFactory = requestFactory;
    }

    static public AuthorizeByXTokenRequestProvider create(
            a1c<CoroutineDispatchers> coroutineContext,
            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            a1c<RequestExecutor> requestExecutor,
            a1c<AuthorizeByXTokenRequest.RequestFactory> requestFactory) {
        // Static factory matching the constructor's parameters.
        return new AuthorizeByXTokenRequestProvider(coroutineContext, retryingOkHttpUseCase, requestExecutor, requestFactory);
    }

    static public AuthorizeByXTokenRequest construct(CoroutineDispatchers coroutineContext,
                                                     RetryingOkHttpUseCase retryingOkHttpUseCase, RequestExecutor requestExecutor,
                                                     AuthorizeByXTokenRequest.RequestFactory requestFactory) {
        return new AuthorizeByXTokenRequest(coroutineContext, retryingOkHttpUseCase, requestExecutor, requestFactory);
    }

    @Override
    public AuthorizeByXTokenRequest get() {
        // Resolves the suppliers in parameter order on each call, so the dispatchers are fetched
        // first and the factory last; any failure leaves no request built, and success always
        // yields a new one.
        return construct(coroutineContext.get(),
                retryingOkHttpUseCase.get(),
                requestExecutor.get(),
                requestFactory.get());
    }
}
