/*
 * Builds GetConfigRequest.RequestFactory objects. get() reads a BackendEnvironment and a
 * CommonBackendQuery from its two a1c sources and forwards them to newInstance, which calls the
 * factory constructor. Every call yields a fresh factory.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class GetConfigRequestFactoryProvider implements Factory<GetConfigRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * Keeps the sources as passed; no check runs, so a null one fails only once get() reads it.
     */
    public GetConfigRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public GetConfigRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static GetConfigRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new GetConfigRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Arguments go straight into the factory constructor in the same order, backend environment
     * first, then the common query.
     */
    public static GetConfigRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new GetConfigRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
