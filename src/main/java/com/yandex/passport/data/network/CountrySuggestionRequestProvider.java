/*
 * Assembles a CountrySuggestionRequest from four dependencies. Each get() reads a coroutine
 * dispatcher set, a retrying OkHttp use case, a request executor and the request's own
 * RequestFactory from the a1c values it was given. It then hands them to newInstance, which calls
 * the request constructor. No result is kept, so every get() returns a new request object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class CountrySuggestionRequestProvider implements Factory<CountrySuggestionRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    private final Provider<CountrySuggestionRequest.RequestFactory> requestFactoryProvider;

    /**
     * Holds the four sources as given with no null check, so a null one fails only later, with a
     * NullPointerException, when get() reads it.
     */
    public CountrySuggestionRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<CountrySuggestionRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public CountrySuggestionRequest get() {
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), requestFactoryProvider.get());
    }

    public static CountrySuggestionRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<CountrySuggestionRequest.RequestFactory> requestFactoryProvider) {
        return new CountrySuggestionRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, requestFactoryProvider);
    }

    /**
     * Bypasses the a1c sources, for a caller that already holds the four dependencies and wants a
     * request built directly.
     */
    public static CountrySuggestionRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, CountrySuggestionRequest.RequestFactory requestFactory) {
        return new CountrySuggestionRequest(coroutines, useCase, core, requestFactory);
    }
}
