/*
 * Creates AuthorizeByPasswordRequest.RequestFactory objects, the type that
 * AuthorizeByPasswordRequestProvider takes as its last supplier. The environment and query
 * suppliers are stored untouched and are only read inside get(), which hands their values to
 * construct().
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class AuthorizeByPasswordRequestFactoryProvider
        implements Factory<AuthorizeByPasswordRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public AuthorizeByPasswordRequestFactoryProvider(Provider<BackendEnvironment> backendEnvironment,
                                                     Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public AuthorizeByPasswordRequestFactoryProvider create(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
        // Equivalent to calling the constructor, so callers can build the provider through a
        // static method.
        return new AuthorizeByPasswordRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public AuthorizeByPasswordRequest.RequestFactory construct(BackendEnvironment backendEnvironment,
                                                                      CommonBackendQuery commonBackendQuery) {
        return new AuthorizeByPasswordRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public AuthorizeByPasswordRequest.RequestFactory get() {
        // Resolves backendEnvironment before commonBackendQuery, in the order the RequestFactory
        // constructor takes them, and returns a fresh factory each time.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
