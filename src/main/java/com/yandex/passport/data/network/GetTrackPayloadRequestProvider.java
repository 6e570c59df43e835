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

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class GetTrackPayloadRequestProvider implements Factory<GetTrackPayloadRequest> {
    private final Provider<CoroutineDispatchers> coroutineContext;

    private final Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final Provider<RequestExecutor> requestExecutor;

    /**
     * Supplies the Builder that becomes the request's fourth constructor argument.
     */
    private final Provider<GetTrackPayloadRequest.Builder> firstParams;

    /**
     * Supplies the Details value, passed fifth between the Builder and the RequestFactory.
     */
    private final Provider<GetTrackPayloadRequest.Details> secondParams;

    private final Provider<GetTrackPayloadRequest.RequestFactory> requestFactory;

    public GetTrackPayloadRequestProvider(Provider<CoroutineDispatchers> coroutineContext,
                                          Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
                                          Provider<RequestExecutor> requestExecutor,
                                          Provider<GetTrackPayloadRequest.Builder> firstParams,
                                          Provider<GetTrackPayloadRequest.Details> secondParams,
                                          Provider<GetTrackPayloadRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.firstParams = firstParams;
        this.secondParams = secondParams;
        this.requestFactory = requestFactory;
    }

    static public GetTrackPayloadRequestProvider create(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<GetTrackPayloadRequest.Builder> firstParams,
            Provider<GetTrackPayloadRequest.Details> secondParams,
            Provider<GetTrackPayloadRequest.RequestFactory> requestFactory) {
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
