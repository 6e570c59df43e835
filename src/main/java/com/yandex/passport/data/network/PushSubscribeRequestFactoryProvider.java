/*
 * Builds PushSubscribeRequest.RequestFactory objects from a BackendEnvironment and a
 * CommonBackendQuery. get() reads both from the held a1c sources and hands them to newInstance,
 * which calls the factory constructor. A new factory results from every call.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class PushSubscribeRequestFactoryProvider implements Factory<PushSubscribeRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * The sources are stored without checks, so a null one shows up as a NullPointerException on
     * the first get().
     */
    public PushSubscribeRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public PushSubscribeRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static PushSubscribeRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new PushSubscribeRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Lets a caller with both values in hand build the factory without any a1c.
     */
    public static PushSubscribeRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new PushSubscribeRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
