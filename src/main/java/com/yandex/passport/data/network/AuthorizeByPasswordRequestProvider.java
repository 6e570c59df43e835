/*
 * Assembles AuthorizeByPasswordRequest objects from five injected suppliers. The constructor and
 * create() only store the suppliers, and nothing is resolved until get(). get() pulls one value
 * from each supplier and passes them to construct() in the order the request constructor expects.
 * construct() can also be called directly when the caller already holds the five dependencies,
 * which bypasses the suppliers.
 */
package com.yandex.passport.data.network;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.data.network.core.RequestExecutor;

import unnamed.a1c;
import unnamed.zi5;

final public class AuthorizeByPasswordRequestProvider
        implements zi5<AuthorizeByPasswordRequest> {
    /**
     * Despite its name this supplies CoroutineDispatchers, not a coroutine context; its value
     * becomes the request's first constructor argument.
     */
    private final a1c<CoroutineDispatchers> coroutineContext;

    private final a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final a1c<RequestExecutor> requestExecutor;

    private final a1c<AuthorizeByPasswordRequest.PasswordInput> passwordInput;

    private final a1c<AuthorizeByPasswordRequest.RequestFactory> requestFactory;

    public AuthorizeByPasswordRequestProvider(
            a1c<CoroutineDispatchers> coroutineContext,
            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            a1c<RequestExecutor> requestExecutor,
            a1c<AuthorizeByPasswordRequest.PasswordInput> passwordInput,
            a1c<AuthorizeByPasswordRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.passwordInput = passwordInput;
        this.requestFactory = requestFactory;
    }

    static public AuthorizeByPasswordRequestProvider create(
            a1c<CoroutineDispatchers> coroutineContext,
            a1c<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            a1c<RequestExecutor> requestExecutor,
            a1c<AuthorizeByPasswordRequest.PasswordInput> passwordInput,
            a1c<AuthorizeByPasswordRequest.RequestFactory> requestFactory) {
        // Static factory equivalent to the constructor; it adds no caching, so each call returns a
        // distinct provider.
        return new AuthorizeByPasswordRequestProvider(coroutineContext, retryingOkHttpUseCase, requestExecutor, passwordInput, requestFactory);
    }

    static public AuthorizeByPasswordRequest construct(CoroutineDispatchers coroutineContext,
                                                       RetryingOkHttpUseCase retryingOkHttpUseCase,
                                                       RequestExecutor requestExecutor,
                                                       AuthorizeByPasswordRequest.PasswordInput passwordInput,
                                                       AuthorizeByPasswordRequest.RequestFactory requestFactory) {
        return new AuthorizeByPasswordRequest(coroutineContext, retryingOkHttpUseCase, requestExecutor, passwordInput, requestFactory);
    }

    @Override
    public AuthorizeByPasswordRequest get() {
        // Each call resolves all five suppliers anew, in argument order, so a supplier that throws
        // stops the build before the request is created; whether values are shared between calls
        // depends on the suppliers.
        return construct(coroutineContext.get(), retryingOkHttpUseCase.get(), requestExecutor.get(), passwordInput.get(), requestFactory.get());
    }
}
