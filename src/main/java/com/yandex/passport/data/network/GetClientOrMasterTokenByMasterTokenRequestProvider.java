/*
 * Builds GetClientOrMasterTokenByMasterTokenRequest objects from six injected suppliers:
 * dispatchers, a retrying HTTP use case, a request executor, a Builder, a Details object and a
 * RequestFactory. The constructor and create() merely keep the suppliers. get() resolves each one
 * and passes the results, in constructor order, to construct(), which creates the request. The
 * last three supplier types match those produced by the Builder, Details and RequestFactory
 * providers for this request.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class GetClientOrMasterTokenByMasterTokenRequestProvider
        implements Factory<GetClientOrMasterTokenByMasterTokenRequest> {
    private final Provider<CoroutineDispatchers> coroutineContext;

    private final Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final Provider<RequestExecutor> requestExecutor;

    /**
     * Named firstParams but typed as the request's Builder; the value it yields is passed as the
     * request's fourth argument.
     */
    private final Provider<GetClientOrMasterTokenByMasterTokenRequest.Builder> firstParams;

    /**
     * Supplies the request's Details, passed fifth, right after the Builder value.
     */
    private final Provider<GetClientOrMasterTokenByMasterTokenRequest.Details> secondParams;

    private final Provider<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> requestFactory;

    public GetClientOrMasterTokenByMasterTokenRequestProvider(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<GetClientOrMasterTokenByMasterTokenRequest.Builder> firstParams,
            Provider<GetClientOrMasterTokenByMasterTokenRequest.Details> secondParams,
            Provider<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.firstParams = firstParams;
        this.secondParams = secondParams;
        this.requestFactory = requestFactory;
    }

    static public GetClientOrMasterTokenByMasterTokenRequestProvider create(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<GetClientOrMasterTokenByMasterTokenRequest.Builder> firstParams,
            Provider<GetClientOrMasterTokenByMasterTokenRequest.Details> secondParams,
            Provider<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> requestFactory) {
        // Static counterpart of the constructor with identical parameter order.
        return new GetClientOrMasterTokenByMasterTokenRequestProvider(coroutineContext, retryingOkHttpUseCase, requestExecutor, firstParams, secondParams, requestFactory);
    }

    static public GetClientOrMasterTokenByMasterTokenRequest construct(
            CoroutineDispatchers coroutineContext,
            RetryingOkHttpUseCase retryingOkHttpUseCase,
            RequestExecutor requestExecutor, GetClientOrMasterTokenByMasterTokenRequest.Builder firstParams,
            GetClientOrMasterTokenByMasterTokenRequest.Details secondParams,
            GetClientOrMasterTokenByMasterTokenRequest.RequestFactory requestFactory) {
        return new GetClientOrMasterTokenByMasterTokenRequest(coroutineContext, retryingOkHttpUseCase, requestExecutor, firstParams, secondParams, requestFactory);
    }

    @Override
    public GetClientOrMasterTokenByMasterTokenRequest get() {
        // All six suppliers are queried on every call, in the order listed, so a failure in any of
        // them aborts before the request exists; the returned request is always newly constructed.
        return construct(coroutineContext.get(),
                retryingOkHttpUseCase.get(),
                requestExecutor.get(),
                firstParams.get(),
                secondParams.get(),
                requestFactory.get());
    }
}
