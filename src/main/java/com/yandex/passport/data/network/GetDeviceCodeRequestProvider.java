/*
 * Assembles a GetDeviceCodeRequest from four dependencies. Each get() reads coroutine dispatchers,
 * a retrying OkHttp use case, a request executor and the GetDeviceCodeRequest.RequestFactory from
 * the held a1c values. It passes them to newInstance, which calls the request constructor. Nothing
 * is cached, so each call returns a new request.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class GetDeviceCodeRequestProvider implements Factory<GetDeviceCodeRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    private final Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider;

    /**
     * The sources are stored as passed; a null one fails with a NullPointerException when get()
     * first reads it.
     */
    public GetDeviceCodeRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public GetDeviceCodeRequest get() {
        // The four sources are read left to right, once each per call, in field order.
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static GetDeviceCodeRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider) {
        return new GetDeviceCodeRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    public static GetDeviceCodeRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, GetDeviceCodeRequest.RequestFactory requestFactory) {
        return new GetDeviceCodeRequest(coroutines, useCase, core, requestFactory);
    }
}
