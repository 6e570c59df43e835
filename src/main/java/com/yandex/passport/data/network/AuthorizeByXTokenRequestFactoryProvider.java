/*
 * Creates the RequestFactory used by AuthorizeByXTokenRequestProvider from a BackendEnvironment
 * and a CommonBackendQuery. The provider reads neither supplier when it is created. get() fetches
 * both values and delegates to construct(), which code that already has the values may call
 * directly.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class AuthorizeByXTokenRequestFactoryProvider
        implements Factory<AuthorizeByXTokenRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public AuthorizeByXTokenRequestFactoryProvider(Provider<BackendEnvironment> backendEnvironment,
                                                   Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public AuthorizeByXTokenRequestFactoryProvider create(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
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
