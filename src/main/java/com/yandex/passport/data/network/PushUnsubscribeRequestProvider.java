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

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class PushUnsubscribeRequestProvider implements Factory<PushUnsubscribeRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    private final Provider<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider;

    /**
     * Sources are kept as passed with no null check; a null one fails with a NullPointerException
     * at the first get().
     */
    public PushUnsubscribeRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider) {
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

    public static PushUnsubscribeRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider) {
        return new PushUnsubscribeRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    public static PushUnsubscribeRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, PushUnsubscribeRequest.RequestFactory requestFactory) {
        return new PushUnsubscribeRequest(coroutines, useCase, core, requestFactory);
    }
}
