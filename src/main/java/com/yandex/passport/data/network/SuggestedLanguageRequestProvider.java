/*
 * Builds SuggestedLanguageRequest objects from four suppliers: dispatchers, a retrying HTTP use
 * case, a request executor, and the RequestFactory made by
 * SuggestedLanguageRequestFactoryProvider. Unlike the track and token requests, it needs no
 * Builder or Details. The provider only stores the suppliers; get() resolves them and hands the
 * values, in constructor order, to construct().
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class SuggestedLanguageRequestProvider implements Factory<SuggestedLanguageRequest> {
    /**
     * Typed as CoroutineDispatchers despite the field name; its value is passed as the first
     * request argument.
     */
    private final Provider<CoroutineDispatchers> coroutineContext;

    private final Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final Provider<RequestExecutor> requestExecutor;

    private final Provider<SuggestedLanguageRequest.RequestFactory> requestFactory;

    public SuggestedLanguageRequestProvider(Provider<CoroutineDispatchers> coroutineContext,
                                            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
                                            Provider<RequestExecutor> requestExecutor,
                                            Provider<SuggestedLanguageRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.requestFactory = requestFactory;
    }

    static public SuggestedLanguageRequestProvider create(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<SuggestedLanguageRequest.RequestFactory> requestFactory) {
        // Static alternative to the constructor, with the same parameter order.
        return new SuggestedLanguageRequestProvider(coroutineContext, retryingOkHttpUseCase, requestExecutor, requestFactory);
    }

    static public SuggestedLanguageRequest construct(CoroutineDispatchers coroutineContext,
                                                     RetryingOkHttpUseCase retryingOkHttpUseCase, RequestExecutor requestExecutor,
                                                     SuggestedLanguageRequest.RequestFactory requestFactory) {
        return new SuggestedLanguageRequest(coroutineContext, retryingOkHttpUseCase, requestExecutor, requestFactory);
    }

    @Override
    public SuggestedLanguageRequest get() {
        // All four suppliers are read on every call, left to right; an exception from one stops
        // the chain and no request is created. Each successful call returns a new request.
        return construct(coroutineContext.get(),
                retryingOkHttpUseCase.get(),
                requestExecutor.get(),
                requestFactory.get());
    }
}
