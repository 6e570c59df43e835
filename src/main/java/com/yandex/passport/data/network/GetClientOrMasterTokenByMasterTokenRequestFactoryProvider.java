/*
 * Produces the RequestFactory that GetClientOrMasterTokenByMasterTokenRequestProvider takes as its
 * sixth supplier, built from a BackendEnvironment and a CommonBackendQuery. Both inputs remain
 * suppliers until get() reads them and passes the values to construct(). construct() itself is
 * public and static for direct use.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

final public class GetClientOrMasterTokenByMasterTokenRequestFactoryProvider
        implements zi5<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> {
    private final a1c<BackendEnvironment> backendEnvironment;

    private final a1c<CommonBackendQuery> commonBackendQuery;

    public GetClientOrMasterTokenByMasterTokenRequestFactoryProvider(
            a1c<BackendEnvironment> backendEnvironment,
            a1c<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public GetClientOrMasterTokenByMasterTokenRequestFactoryProvider create(
            a1c<BackendEnvironment> backendEnvironment,
            a1c<CommonBackendQuery> commonBackendQuery) {
        // Static equivalent of the constructor; it holds no state, so repeated calls yield
        // separate providers.
        return new GetClientOrMasterTokenByMasterTokenRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public GetClientOrMasterTokenByMasterTokenRequest.RequestFactory construct(
            BackendEnvironment backendEnvironment,
            CommonBackendQuery commonBackendQuery) {
        return new GetClientOrMasterTokenByMasterTokenRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public GetClientOrMasterTokenByMasterTokenRequest.RequestFactory get() {
        // Fetches the environment, then the query, and returns a factory that no earlier call has
        // seen.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
