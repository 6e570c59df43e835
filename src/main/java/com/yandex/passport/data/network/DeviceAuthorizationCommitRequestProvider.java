/*
 * Assembles a DeviceAuthorizationCommitRequest from four dependencies. Each get() reads coroutine
 * dispatchers, a retrying OkHttp use case, a request executor and the matching RequestFactory from
 * the a1c values supplied at construction. It then passes them to newInstance, which calls the
 * request constructor. Since no result is stored, every get() returns a separate request object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class DeviceAuthorizationCommitRequestProvider implements Factory<DeviceAuthorizationCommitRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    /**
     * Source of the factory that this request type needs;
     * DeviceAuthorizationCommitRequestFactoryProvider builds that type from a backend environment
     * and a common query.
     */
    private final Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider;

    /**
     * The four sources are stored unchecked; a null one fails with a NullPointerException only
     * when get() reads it.
     */
    public DeviceAuthorizationCommitRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public DeviceAuthorizationCommitRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static DeviceAuthorizationCommitRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider) {
        return new DeviceAuthorizationCommitRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    /**
     * Bypasses the a1c sources, so a caller that already has the dependencies can build the
     * request directly.
     */
    public static DeviceAuthorizationCommitRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, DeviceAuthorizationCommitRequest.RequestFactory requestFactory) {
        return new DeviceAuthorizationCommitRequest(coroutines, useCase, core, requestFactory);
    }
}
