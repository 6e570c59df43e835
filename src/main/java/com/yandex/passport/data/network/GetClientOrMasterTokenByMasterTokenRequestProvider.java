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

import unnamed.a1c;
import unnamed.zi5;

final public class GetClientOrMasterTokenByMasterTokenRequestProvider
        implements zi5<GetClientOrMasterTokenByMasterTokenRequest> {
    private final a1c<CoroutineDispatchers> coroutineContext;

    private final a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final a1c<RequestExecutor> requestExecutor;

    /**
     * Named firstParams but typed as the request's Builder; the value it yields is passed as the
     * request's fourth argument.
     */
    private final a1c<GetClientOrMasterTokenByMasterTokenRequest.Builder> firstParams;

    /**
     * Supplies the request's Details, passed fifth, right after the Builder value.
     */
    private final a1c<GetClientOrMasterTokenByMasterTokenRequest.Details> secondParams;

    private final a1c<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> requestFactory;

    public GetClientOrMasterTokenByMasterTokenRequestProvider(
            a1c<CoroutineDispatchers> coroutineContext,
            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            a1c<RequestExecutor> requestExecutor,
            a1c<GetClientOrMasterTokenByMasterTokenRequest.Builder> firstParams,
            a1c<GetClientOrMasterTokenByMasterTokenRequest.Details> secondParams,
            a1c<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.firstParams = firstParams;
        this.secondParams = secondParams;
        this.requestFactory = requestFactory;
    }

    static public GetClientOrMasterTokenByMasterTokenRequestProvider create(
            a1c<CoroutineDispatchers> coroutineContext,
            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            a1c<RequestExecutor> requestExecutor,
            a1c<GetClientOrMasterTokenByMasterTokenRequest.Builder> firstParams,
            a1c<GetClientOrMasterTokenByMasterTokenRequest.Details> secondParams,
            a1c<GetClientOrMasterTokenByMasterTokenRequest.RequestFactory> requestFactory) {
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
