/*
 * Makes GetChildCodeByUidParentRequest.RequestFactory objects from a BackendEnvironment and a
 * CommonBackendQuery. The constructor and create() only keep the two suppliers, and the values are
 * not fetched until get(), which reads both and delegates to construct(). Code that already holds
 * both values can call construct() directly and skip the suppliers.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

final public class GetChildCodeByUidParentRequestFactoryProvider
        implements zi5<GetChildCodeByUidParentRequest.RequestFactory> {
    private final a1c<BackendEnvironment> backendEnvironment;

    private final a1c<CommonBackendQuery> commonBackendQuery;

    public GetChildCodeByUidParentRequestFactoryProvider(a1c<BackendEnvironment> backendEnvironment,
                                                         a1c<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public GetChildCodeByUidParentRequestFactoryProvider create(
            a1c<BackendEnvironment> backendEnvironment,
            a1c<CommonBackendQuery> commonBackendQuery) {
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
