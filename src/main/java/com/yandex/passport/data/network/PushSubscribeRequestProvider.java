/*
 * Assembles a PushSubscribeRequest from four dependencies. Each get() reads coroutine dispatchers,
 * a retrying OkHttp use case, a request executor and the PushSubscribeRequest.RequestFactory from
 * the held a1c values. It forwards them to newInstance, which calls the request constructor.
 * Nothing is cached here, so each call returns a distinct request.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class PushSubscribeRequestProvider implements Factory<PushSubscribeRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    private final Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider;

    /**
     * No null check runs on the sources, so a missing one fails with a NullPointerException at the
     * first get() rather than here.
     */
    public PushSubscribeRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public PushSubscribeRequest get() {
        // Java evaluates the four get() calls left to right, so the sources are read once each, in
        // field order, per call.
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static PushSubscribeRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider) {
        return new PushSubscribeRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    public static PushSubscribeRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, PushSubscribeRequest.RequestFactory requestFactory) {
        return new PushSubscribeRequest(coroutines, useCase, core, requestFactory);
    }
}
