/*
 * Builds CountrySuggestionRequest.RequestFactory objects from a BackendEnvironment and a
 * CommonBackendQuery. get() reads both from the held a1c sources and passes them to newInstance,
 * which calls the factory constructor. Each call makes a new factory; nothing is cached here.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.data.network.core.BackendEnvironment;
import com.yandex.passport.data.network.core.CommonBackendQuery;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class CountrySuggestionRequestFactoryProvider implements Factory<CountrySuggestionRequest.RequestFactory> {

    private final Provider<BackendEnvironment> backendNetworkProvider;

    private final Provider<CommonBackendQuery> commonQueryProvider;

    /**
     * Both sources are kept unchecked; a null one surfaces as a NullPointerException on the first
     * get().
     */
    public CountrySuggestionRequestFactoryProvider(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        this.backendNetworkProvider = backendNetworkProvider;
        this.commonQueryProvider = commonQueryProvider;
    }

    @Override
    public CountrySuggestionRequest.RequestFactory get() {
        return newInstance(backendNetworkProvider.get(), commonQueryProvider.get());
    }

    public static CountrySuggestionRequestFactoryProvider create(Provider<BackendEnvironment> backendNetworkProvider, Provider<CommonBackendQuery> commonQueryProvider) {
        return new CountrySuggestionRequestFactoryProvider(backendNetworkProvider, commonQueryProvider);
    }

    /**
     * Builds the factory directly for a caller that already holds both values, skipping the a1c
     * sources.
     */
    public static CountrySuggestionRequest.RequestFactory newInstance(BackendEnvironment backendNetwork, CommonBackendQuery commonQuery) {
        return new CountrySuggestionRequest.RequestFactory(backendNetwork, commonQuery);
    }
}
