/*
 * Assembles a GetCookieByTokenRequest from four dependencies. Each get() reads coroutine
 * dispatchers, a retrying OkHttp use case, a request executor and the
 * GetCookieByTokenRequest.RequestFactory from the held a1c values. It forwards them to
 * newInstance, which calls the request constructor. Every call returns a new request object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import unnamed.a1c;
import unnamed.zi5;

public final class GetCookieByTokenRequestProvider implements zi5<GetCookieByTokenRequest> {

    private final a1c<CoroutineDispatchers> coroutinesProvider;

    private final a1c<RetryingOkHttpUseCase> useCaseProvider;

    private final a1c<RequestExecutor> coreProvider;

    private final a1c<GetCookieByTokenRequest.RequestFactory> requestFactoryProvider;

    /**
     * Stores the sources without checks; a null one fails with a NullPointerException once get()
     * reads it.
     */
    public GetCookieByTokenRequestProvider(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<GetCookieByTokenRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public GetCookieByTokenRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static GetCookieByTokenRequestProvider create(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<GetCookieByTokenRequest.RequestFactory> requestFactoryProvider) {
        return new GetCookieByTokenRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    /**
     * Arguments must follow the request constructor's order, which get() keeps by passing its
     * fields in declaration order.
     */
    public static GetCookieByTokenRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, GetCookieByTokenRequest.RequestFactory requestFactory) {
        return new GetCookieByTokenRequest(coroutines, useCase, core, requestFactory);
    }
}
