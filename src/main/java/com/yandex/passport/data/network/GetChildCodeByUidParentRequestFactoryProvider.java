/*
 * Makes GetChildCodeByUidParentRequest.RequestFactory objects from a BackendEnvironment and a
 * CommonBackendQuery. The constructor and create() only keep the two suppliers, and the values are
 * not fetched until get(), which reads both and delegates to construct(). Code that already holds
 * both values can call construct() directly and skip the suppliers.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class GetChildCodeByUidParentRequestFactoryProvider
        implements Factory<GetChildCodeByUidParentRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public GetChildCodeByUidParentRequestFactoryProvider(Provider<BackendEnvironment> backendEnvironment,
                                                         Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public GetChildCodeByUidParentRequestFactoryProvider create(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
        return new GetChildCodeByUidParentRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public GetChildCodeByUidParentRequest.RequestFactory construct(
            BackendEnvironment backendEnvironment,
            CommonBackendQuery commonBackendQuery) {
        return new GetChildCodeByUidParentRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public GetChildCodeByUidParentRequest.RequestFactory get() {
        // Fetches the environment first and the query second, then builds a new factory; no
        // factory is cached between calls.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
