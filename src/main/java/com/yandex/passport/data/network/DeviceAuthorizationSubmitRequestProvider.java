/*
 * Assembles a DeviceAuthorizationSubmitRequest from four dependencies. Each get() reads coroutine
 * dispatchers, a retrying OkHttp use case, a request executor and the matching RequestFactory from
 * the a1c values supplied at construction. It then hands them to newInstance, which calls the
 * request constructor. No result is stored, so every get() returns a separate request object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class DeviceAuthorizationSubmitRequestProvider implements Factory<DeviceAuthorizationSubmitRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    /**
     * Source of this request's factory; DeviceAuthorizationSubmitRequestFactoryProvider builds
     * that type from a backend environment and a common query.
     */
    private final Provider<DeviceAuthorizationSubmitRequest.RequestFactory> requestFactoryProvider;

    /**
     * The sources are stored as given; a null one is caught only as a NullPointerException when
     * get() reads it.
     */
    public DeviceAuthorizationSubmitRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<DeviceAuthorizationSubmitRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public DeviceAuthorizationSubmitRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static DeviceAuthorizationSubmitRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<DeviceAuthorizationSubmitRequest.RequestFactory> requestFactoryProvider) {
        return new DeviceAuthorizationSubmitRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    /**
     * Skips the a1c sources, so a caller holding the four dependencies can build the request
     * directly.
     */
    public static DeviceAuthorizationSubmitRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, DeviceAuthorizationSubmitRequest.RequestFactory requestFactory) {
        return new DeviceAuthorizationSubmitRequest(coroutines, useCase, core, requestFactory);
    }
}
