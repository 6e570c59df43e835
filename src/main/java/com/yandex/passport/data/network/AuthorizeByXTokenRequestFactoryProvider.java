/*
 * Creates the RequestFactory used by AuthorizeByXTokenRequestProvider from a BackendEnvironment
 * and a CommonBackendQuery. The provider reads neither supplier when it is created. get() fetches
 * both values and delegates to construct(), which code that already has the values may call
 * directly.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

final public class AuthorizeByXTokenRequestFactoryProvider
        implements zi5<AuthorizeByXTokenRequest.RequestFactory> {
    private final a1c<BackendEnvironment> backendEnvironment;

    private final a1c<CommonBackendQuery> commonBackendQuery;

    public AuthorizeByXTokenRequestFactoryProvider(a1c<BackendEnvironment> backendEnvironment,
                                                   a1c<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public AuthorizeByXTokenRequestFactoryProvider create(
            a1c<BackendEnvironment> backendEnvironment,
            a1c<CommonBackendQuery> commonBackendQuery) {
        // Static factory equivalent to the constructor; it keeps no state.
        return new AuthorizeByXTokenRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public AuthorizeByXTokenRequest.RequestFactory construct(
            BackendEnvironment backendEnvironment,
            CommonBackendQuery commonBackendQuery) {
        return new AuthorizeByXTokenRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public AuthorizeByXTokenRequest.RequestFactory get() {
        // Both suppliers are consulted again on every call, and a fresh factory is returned each
        // time.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
