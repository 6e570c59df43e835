/*
 * Builds PushUnsubscribeRequest.RequestFactory objects. get() reads a BackendEnvironment and a
 * CommonBackendQuery from the two held a1c sources and hands them to newInstance, which calls the
 * factory constructor. Nothing is cached, so each call makes a new factory.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class PushUnsubscribeRequestFactoryProvider implements Factory<PushUnsubscribeRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * Both sources are kept unchecked; a null one fails with a NullPointerException on the first
     * get().
     */
    public PushUnsubscribeRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public PushUnsubscribeRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static PushUnsubscribeRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new PushUnsubscribeRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Lets a caller that already has both values build the factory directly.
     */
    public static PushUnsubscribeRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new PushUnsubscribeRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
