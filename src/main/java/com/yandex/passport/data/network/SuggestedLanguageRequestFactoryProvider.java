/*
 * Produces the RequestFactory that SuggestedLanguageRequestProvider takes as its final supplier,
 * built from a BackendEnvironment and a CommonBackendQuery. The constructor and create() store the
 * suppliers unread; get() resolves both and calls construct(), which creates the factory.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class SuggestedLanguageRequestFactoryProvider
        implements Factory<SuggestedLanguageRequest.RequestFactory> {
    private final Provider<BackendEnvironment> backendEnvironment;

    private final Provider<CommonBackendQuery> commonBackendQuery;

    public SuggestedLanguageRequestFactoryProvider(Provider<BackendEnvironment> backendEnvironment,
                                                   Provider<CommonBackendQuery> commonBackendQuery) {
        this.backendEnvironment = backendEnvironment;
        this.commonBackendQuery = commonBackendQuery;
    }

    static public SuggestedLanguageRequestFactoryProvider create(
            Provider<BackendEnvironment> backendEnvironment,
            Provider<CommonBackendQuery> commonBackendQuery) {
        // Static equivalent of the constructor.
        return new SuggestedLanguageRequestFactoryProvider(backendEnvironment, commonBackendQuery);
    }

    static public SuggestedLanguageRequest.RequestFactory construct(
            BackendEnvironment backendEnvironment,
            CommonBackendQuery commonBackendQuery) {
        return new SuggestedLanguageRequest.RequestFactory(backendEnvironment, commonBackendQuery);
    }

    @Override
    public SuggestedLanguageRequest.RequestFactory get() {
        // Passes the environment first, then the query, matching the RequestFactory constructor;
        // the result is a new factory each time, not a cached one.
        return construct(backendEnvironment.get(), commonBackendQuery.get());
    }
}
