/*
 * Creates AuthorizeByPasswordRequest.RequestFactory objects, the type that
 * AuthorizeByPasswordRequestProvider takes as its last supplier. The environment and query
 * suppliers are stored untouched and are only read inside get(), which hands their values to
 * construct().
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

final public class AuthorizeByPasswordRequestFactoryProvider
        implements zi5<AuthorizeByPasswordRequest.RequestFactory> {
    private final a1c<BackendEnvironment> backendEnvironment;

    private final a1c<CommonBackendQuery> commonBackendQuery;

    public AuthorizeByPasswordRequestFactoryProvider(a1c<BackendEnvironment> backendEnvironment,
                                                     a1c<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public AuthorizeByPasswordRequestFactoryProvider create(
            a1c<BackendEnvironment> backendEnvironment,
            a1c<CommonBackendQuery> commonBackendQuery) {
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
