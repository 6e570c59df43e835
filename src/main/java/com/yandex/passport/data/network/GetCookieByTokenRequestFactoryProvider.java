/*
 * Builds GetCookieByTokenRequest.RequestFactory objects. get() reads a BackendEnvironment and a
 * CommonBackendQuery from the two held a1c sources and passes them to newInstance, which calls the
 * factory constructor. A new factory results from every call.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class GetCookieByTokenRequestFactoryProvider implements Factory<GetCookieByTokenRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * Both sources are stored with no null check, so a null one fails only when get() reads it.
     */
    public GetCookieByTokenRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public GetCookieByTokenRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static GetCookieByTokenRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new GetCookieByTokenRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Arguments reach the factory constructor in the same order, backend environment first, then
     * the common query.
     */
    public static GetCookieByTokenRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new GetCookieByTokenRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
