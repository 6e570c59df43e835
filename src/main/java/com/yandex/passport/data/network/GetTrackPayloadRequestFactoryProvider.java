/*
 * Supplies the RequestFactory consumed by GetTrackPayloadRequestProvider, assembled from a
 * BackendEnvironment and a CommonBackendQuery. The suppliers are kept as given; get() resolves
 * both and forwards them to construct(), which creates the factory.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import unnamed.a1c;
import unnamed.zi5;

final public class GetTrackPayloadRequestFactoryProvider
        implements zi5<GetTrackPayloadRequest.RequestFactory> {
    private final a1c<BackendEnvironment> backendEnvironment;

    private final a1c<CommonBackendQuery> commonBackendQuery;

    public GetTrackPayloadRequestFactoryProvider(a1c<BackendEnvironment> backendEnvironment,
                                                 a1c<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public GetTrackPayloadRequestFactoryProvider create(
            a1c<BackendEnvironment> backendEnvironment,
            a1c<CommonBackendQuery> commonBackendQuery) {
        // Static counterpart of the constructor.
        return new GetTrackPayloadRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public GetTrackPayloadRequest.RequestFactory construct(
            BackendEnvironment backendEnvironment,
            CommonBackendQuery commonBackendQuery) {
        return new GetTrackPayloadRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public GetTrackPayloadRequest.RequestFactory get() {
        // Each call resolves the suppliers again, so the factory reflects whatever environment and
        // query they return at that moment, and it is always a new object.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
