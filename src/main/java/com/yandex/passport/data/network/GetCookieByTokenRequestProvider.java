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

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class GetCookieByTokenRequestProvider implements Factory<GetCookieByTokenRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    private final Provider<GetCookieByTokenRequest.RequestFactory> requestFactoryProvider;

    /**
     * Stores the sources without checks; a null one fails with a NullPointerException once get()
     * reads it.
     */
    public GetCookieByTokenRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<GetCookieByTokenRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public GetCookieByTokenRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static GetCookieByTokenRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<GetCookieByTokenRequest.RequestFactory> requestFactoryProvider) {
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
