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

import dagger.internal.Provider;
import dagger.internal.Factory;

public final class RegisterPhonishRequestProvider implements Factory<RegisterPhonishRequest> {

    private final Provider<CoroutineDispatchers> coroutinesProvider;

    private final Provider<RetryingOkHttpUseCase> useCaseProvider;

    private final Provider<RequestExecutor> coreProvider;

    /**
     * Source of the RegisterPhonishRequest.ResponseTransformer; it is read once per get(), just
     * like the other four sources.
     */
    private final Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider;

    private final Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider;

    /**
     * All five sources are kept unchecked; a null one fails with a NullPointerException only when
     * get() reads it.
     */
    public RegisterPhonishRequestProvider(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider, Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider) {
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

    public static RegisterPhonishRequestProvider create(Provider<CoroutineDispatchers> coroutinesProvider, Provider<RetryingOkHttpUseCase> useCaseProvider, Provider<RequestExecutor> coreProvider, Provider<RegisterPhonishRequest.ResponseTransformer> responseTransformerProvider, Provider<RegisterPhonishRequest.RequestFactory> requestFactoryProvider) {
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
