/*
 * Builds GetCookieByTokenRequest.RequestFactory objects. get() reads a BackendEnvironment and a
 * CommonBackendQuery from the two held a1c sources and passes them to newInstance, which calls the
 * factory constructor. A new factory results from every call.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

public final class GetCookieByTokenRequestFactoryProvider implements zi5<GetCookieByTokenRequest.RequestFactory> {

    private final a1c<BackendEnvironment> backendNetworkProvider;

    private final a1c<CommonBackendQuery> commonQueryProvider;

    /**
     * Both sources are stored with no null check, so a null one fails only when get() reads it.
     */
    public GetCookieByTokenRequestFactoryProvider(a1c<BackendEnvironment> backendNetworkProvider, a1c<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public GetCookieByTokenRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static GetCookieByTokenRequestFactoryProvider create(a1c<BackendEnvironment> backendNetworkProvider, a1c<CommonBackendQuery> commonQueryProvider) {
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
