/*
 * Creates GetTrackPayloadRequest objects from six suppliers: dispatchers, a retrying HTTP use
 * case, a request executor, and the request's Builder, Details and RequestFactory. Creating the
 * provider only stores the suppliers. get() resolves each in turn and forwards the values to
 * construct(), which calls the request constructor with the same argument order. The last three
 * suppliers match the types produced by GetTrackPayloadRequestBuilderProvider,
 * GetTrackPayloadRequestDetailsProvider and GetTrackPayloadRequestFactoryProvider.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import unnamed.a1c;
import unnamed.zi5;

final public class GetTrackPayloadRequestProvider implements zi5<GetTrackPayloadRequest> {
    private final a1c<CoroutineDispatchers> coroutineContext;

    private final a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final a1c<RequestExecutor> requestExecutor;

    /**
     * Supplies the Builder that becomes the request's fourth constructor argument.
     */
    private final a1c<GetTrackPayloadRequest.Builder> firstParams;

    /**
     * Supplies the Details value, passed fifth between the Builder and the RequestFactory.
     */
    private final a1c<GetTrackPayloadRequest.Details> secondParams;

    private final a1c<GetTrackPayloadRequest.RequestFactory> requestFactory;

    public GetTrackPayloadRequestProvider(a1c<CoroutineDispatchers> coroutineContext,
                                          a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
                                          a1c<RequestExecutor> requestExecutor,
                                          a1c<GetTrackPayloadRequest.Builder> firstParams,
                                          a1c<GetTrackPayloadRequest.Details> secondParams,
                                          a1c<GetTrackPayloadRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.firstParams = firstParams;
        this.secondParams = secondParams;
        this.requestFactory = requestFactory;
    }

    static public GetTrackPayloadRequestProvider create(
            a1c<CoroutineDispatchers> coroutineContext,
            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            a1c<RequestExecutor> requestExecutor,
            a1c<GetTrackPayloadRequest.Builder> firstParams,
            a1c<GetTrackPayloadRequest.Details> secondParams,
            a1c<GetTrackPayloadRequest.RequestFactory> requestFactory) {
        // Static alternative to the constructor with the same parameter order.
        return new GetTrackPayloadRequestProvider(coroutineContext, retryingOkHttpUseCase, requestExecutor, firstParams, secondParams, requestFactory);
    }

    static public GetTrackPayloadRequest construct(CoroutineDispatchers coroutineContext,
                                                   RetryingOkHttpUseCase retryingOkHttpUseCase, RequestExecutor requestExecutor,
                                                   GetTrackPayloadRequest.Builder firstParams, GetTrackPayloadRequest.Details secondParams,
                                                   GetTrackPayloadRequest.RequestFactory requestFactory) {
        return new GetTrackPayloadRequest(coroutineContext, retryingOkHttpUseCase, requestExecutor, firstParams, secondParams, requestFactory);
    }

    @Override
    public GetTrackPayloadRequest get() {
        // Queries all six suppliers on each call, left to right; if one throws, the later ones are
        // not reached and no request is built. The result is always a newly constructed request.
        return construct(coroutineContext.get(),
                retryingOkHttpUseCase.get(),
                requestExecutor.get(),
                firstParams.get(),
                secondParams.get(),
                requestFactory.get());
    }
}
