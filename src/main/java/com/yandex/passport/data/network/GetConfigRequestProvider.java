/*
 * Assembles a GetConfigRequest from five dependencies. Each get() reads dispatchers, a retrying
 * OkHttp use case, a request executor, ConfigParams and a RequestFactory from its a1c sources. It
 * passes them in that order to newInstance, which calls the request constructor. Every call
 * produces a new request object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class GetConfigRequestProvider implements Factory<GetConfigRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    /**
     * When this source is a GetConfigRequestConfigParamsProvider, each read yields a newly
     * constructed ConfigParams, so two requests built here never share one.
     */
    private final Provider<GetConfigRequest.ConfigParams> configParamsProvider;

    private final Provider<GetConfigRequest.RequestFactory> requestFactoryProvider;

    /**
     * Stores the sources unchecked; a null one surfaces as a NullPointerException only when get()
     * reads it.
     */
    public GetConfigRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<GetConfigRequest.ConfigParams> configParamsProvider, Provider<GetConfigRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.configParamsProvider = configParamsProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public GetConfigRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), configParamsProvider.get(), requestFactoryProvider.get());
    }

    public static GetConfigRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<GetConfigRequest.ConfigParams> configParamsProvider, Provider<GetConfigRequest.RequestFactory> requestFactoryProvider) {
        return new GetConfigRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, configParamsProvider, requestFactoryProvider);
    }

    /**
     * Arguments are positional and must follow the GetConfigRequest constructor's order, which
     * get() keeps by passing its fields in declaration order.
     */
    public static GetConfigRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, GetConfigRequest.ConfigParams configParams, GetConfigRequest.RequestFactory requestFactory) {
        return new GetConfigRequest(coroutines, useCase, core, configParams, requestFactory);
    }
}
