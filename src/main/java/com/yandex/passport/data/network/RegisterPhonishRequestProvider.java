/*
 * Assembles a RegisterPhonishRequest from five dependencies. Each get() reads coroutine
 * dispatchers, a retrying OkHttp use case, a request executor, a ResponseTransformer and a
 * RequestFactory from its a1c sources. It passes them, in that order, to newInstance, which calls
 * the request constructor. Unlike the four-argument request providers alongside it, this one also
 * supplies a response transformer. Every call yields a new request object.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import unnamed.a1c;
import unnamed.zi5;

public final class RegisterPhonishRequestProvider implements zi5<RegisterPhonishRequest> {

    private final a1c<CoroutineDispatchers> coroutinesProvider;

    private final a1c<RetryingOkHttpUseCase> useCaseProvider;

    private final a1c<RequestExecutor> coreProvider;

    /**
     * Source of the RegisterPhonishRequest.ResponseTransformer; it is read once per get(), just
     * like the other four sources.
     */
    private final a1c<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider;

    private final a1c<RegisterPhonishRequest.RequestFactory> requestFactoryProvider;

    /**
     * All five sources are kept unchecked; a null one fails with a NullPointerException only when
     * get() reads it.
     */
    public RegisterPhonishRequestProvider(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider, a1c<RegisterPhonishRequest.RequestFactory> requestFactoryProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.useCaseProvider = useCaseProvider;
        this.coreProvider = coreProvider;
        this.responseTransformerProvider = responseTransformerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public RegisterPhonishRequest get() {
        // Java evaluates these five get() calls left to right, so the transformer is read before
        // the request factory.
        return newInstance(coroutinesProvider.get(), useCaseProvider.get(), coreProvider.get(), responseTransformerProvider.get(), requestFactoryProvider.get());
    }

    public static RegisterPhonishRequestProvider create(a1c<CoroutineDispatchers> coroutinesProvider, a1c<RetryingOkHttpUseCase> useCaseProvider, a1c<RequestExecutor> coreProvider, a1c<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider, a1c<RegisterPhonishRequest.RequestFactory> requestFactoryProvider) {
        return new RegisterPhonishRequestProvider(coroutinesProvider, useCaseProvider, coreProvider, responseTransformerProvider, requestFactoryProvider);
    }

    /**
     * Arguments are positional and must follow the RegisterPhonishRequest constructor's order,
     * with the transformer fourth and the factory last.
     */
    public static RegisterPhonishRequest newInstance(CoroutineDispatchers coroutines, RetryingOkHttpUseCase useCase, RequestExecutor core, RegisterPhonishRequest.ResponseTransformer responseTransformer, RegisterPhonishRequest.RequestFactory requestFactory) {
        return new RegisterPhonishRequest(coroutines, useCase, core, responseTransformer, requestFactory);
    }
}
