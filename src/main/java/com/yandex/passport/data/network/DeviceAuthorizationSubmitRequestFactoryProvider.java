/*
 * Builds DeviceAuthorizationSubmitRequest.RequestFactory objects. get() reads a BackendEnvironment
 * and a CommonBackendQuery from the two held a1c sources and forwards them to newInstance, which
 * calls the factory constructor. Each call produces a fresh factory rather than a cached one.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class DeviceAuthorizationSubmitRequestFactoryProvider implements Factory<DeviceAuthorizationSubmitRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * No check runs on either source, so a null one surfaces as a NullPointerException only on the
     * first get().
     */
    public DeviceAuthorizationSubmitRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public DeviceAuthorizationSubmitRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static DeviceAuthorizationSubmitRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new DeviceAuthorizationSubmitRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Builds the factory straight from values a caller already holds, without any a1c.
     */
    public static DeviceAuthorizationSubmitRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new DeviceAuthorizationSubmitRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
