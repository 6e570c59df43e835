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

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class AuthorizeByXTokenRequestProvider implements Factory<AuthorizeByXTokenRequest> {
    private final Provider<CoroutineDispatchers> coroutineContext;

    private final Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final Provider<RequestExecutor> requestExecutor;

    /**
     * Last constructor argument of the request; its values come from whatever supplier was
     * injected here.
     */
    private final Provider<AuthorizeByXTokenRequest.RequestFactory> requestFactory;

    public AuthorizeByXTokenRequestProvider(Provider<CoroutineDispatchers> coroutineContext,
                                            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
                                            Provider<RequestExecutor> requestExecutor,
                                            Provider<AuthorizeByXTokenRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.requestFactory = requestFactory;
    }

    static public AuthorizeByXTokenRequestProvider create(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<AuthorizeByXTokenRequest.RequestFactory> requestFactory) {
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
