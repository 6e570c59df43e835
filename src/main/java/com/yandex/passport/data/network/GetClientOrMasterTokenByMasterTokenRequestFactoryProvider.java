/*
 * Produces the RequestFactory that GetClientOrMasterTokenByMasterTokenRequestProvider takes as its
 * sixth supplier, built from a BackendEnvironment and a CommonBackendQuery. Both inputs remain
 * suppliers until get() reads them and passes the values to construct(). construct() itself is
 * public and static for direct use.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class GetClientOrMasterTokenByMasterTokenRequestFactoryProvider
        implements Factory<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public GetClientOrMasterTokenByMasterTokenRequestFactoryProvider(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public GetClientOrMasterTokenByMasterTokenRequestFactoryProvider create(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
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
