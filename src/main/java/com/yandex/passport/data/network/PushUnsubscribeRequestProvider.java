/*
 * Assembles a PushUnsubscribeRequest from four dependencies. Each get() reads coroutine
 * dispatchers, a retrying OkHttp use case, a request executor and the
 * PushUnsubscribeRequest.RequestFactory from its a1c sources. It passes them to newInstance, which
 * calls the request constructor. Nothing is cached, so each call returns a new request.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import unnamed.a1c;
import unnamed.zi5;

public final class PushUnsubscribeRequestProvider implements zi5<PushUnsubscribeRequest> {

    private final a1c<CoroutineDispatchers> coroutinesProvider;

    private final a1c<RetryingOkHttpUseCase> useCaseProvider;

    private final a1c<RequestExecutor> coreProvider;

    private final a1c<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider;

    /**
     * Sources are kept as passed with no null check; a null one fails with a NullPointerException
     * at the first get().
     */
    public PushUnsubscribeRequestProvider(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public PushUnsubscribeRequest get() {
        // The four get() calls run left to right, once each, every time a request is requested.
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static PushUnsubscribeRequestProvider create(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider) {
        return new PushUnsubscribeRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    public static PushUnsubscribeRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, PushUnsubscribeRequest.RequestFactory requestFactory) {
        return new PushUnsubscribeRequest(coroutines, useCase, core, requestFactory);
    }
}
