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

import unnamed.a1c;
import unnamed.zi5;

public final class DeviceAuthorizationCommitRequestProvider implements zi5<DeviceAuthorizationCommitRequest> {

    private final a1c<CoroutineDispatchers> coroutinesProvider;

    private final a1c<RetryingOkHttpUseCase> useCaseProvider;

    private final a1c<RequestExecutor> coreProvider;

    /**
     * Source of the factory that this request type needs;
     * DeviceAuthorizationCommitRequestFactoryProvider builds that type from a backend environment
     * and a common query.
     */
    private final a1c<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider;

    /**
     * The four sources are stored unchecked; a null one fails with a NullPointerException only
     * when get() reads it.
     */
    public DeviceAuthorizationCommitRequestProvider(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public DeviceAuthorizationCommitRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static DeviceAuthorizationCommitRequestProvider create(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider) {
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
