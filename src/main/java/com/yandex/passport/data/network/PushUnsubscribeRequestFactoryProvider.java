/*
 * Builds PushUnsubscribeRequest.RequestFactory objects. get() reads a BackendEnvironment and a
 * CommonBackendQuery from the two held a1c sources and hands them to newInstance, which calls the
 * factory constructor. Nothing is cached, so each call makes a new factory.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

public final class PushUnsubscribeRequestFactoryProvider implements zi5<PushUnsubscribeRequest.RequestFactory> {

    private final a1c<BackendEnvironment> backendNetworkProvider;

    private final a1c<CommonBackendQuery> commonQueryProvider;

    /**
     * Both sources are kept unchecked; a null one fails with a NullPointerException on the first
     * get().
     */
    public PushUnsubscribeRequestFactoryProvider(a1c<BackendEnvironment> backendNetworkProvider, a1c<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public PushUnsubscribeRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static PushUnsubscribeRequestFactoryProvider create(a1c<BackendEnvironment> backendNetworkProvider, a1c<CommonBackendQuery> commonQueryProvider) {
        return new PushUnsubscribeRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Lets a caller that already has both values build the factory directly.
     */
    public static PushUnsubscribeRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new PushUnsubscribeRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
