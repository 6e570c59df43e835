/*
 * Supplies the RequestFactory consumed by GetTrackPayloadRequestProvider, assembled from a
 * BackendEnvironment and a CommonBackendQuery. The suppliers are kept as given; get() resolves
 * both and forwards them to construct(), which creates the factory.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class GetTrackPayloadRequestFactoryProvider
        implements Factory<GetTrackPayloadRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public GetTrackPayloadRequestFactoryProvider(Provider<BackendEnvironment> backendEnvironment,
                                                 Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public GetTrackPayloadRequestFactoryProvider create(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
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
