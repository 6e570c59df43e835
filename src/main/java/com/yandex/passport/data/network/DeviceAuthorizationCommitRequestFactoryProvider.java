/*
 * Builds DeviceAuthorizationCommitRequest.RequestFactory objects. get() reads a BackendEnvironment
 * and a CommonBackendQuery from the two held a1c sources and passes them to newInstance, which
 * calls the factory constructor. Each call yields a new factory instead of a cached one.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class DeviceAuthorizationCommitRequestFactoryProvider implements Factory<DeviceAuthorizationCommitRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * No check runs on the sources here, so a null one surfaces only as a NullPointerException
     * when get() reads it.
     */
    public DeviceAuthorizationCommitRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public DeviceAuthorizationCommitRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static DeviceAuthorizationCommitRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new DeviceAuthorizationCommitRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Builds the factory directly from values a caller already holds, with no a1c involved.
     */
    public static DeviceAuthorizationCommitRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new DeviceAuthorizationCommitRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
