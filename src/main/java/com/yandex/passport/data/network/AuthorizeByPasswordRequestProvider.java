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

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class AuthorizeByPasswordRequestProvider
        implements Factory<AuthorizeByPasswordRequest> {
    /**
     * Despite its name this supplies CoroutineDispatchers, not a coroutine context; its value
     * becomes the request's first constructor argument.
     */
    private final Provider<CoroutineDispatchers> coroutineContext;

    private final Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase;

    private final Provider<RequestExecutor> requestExecutor;

    private final Provider<AuthorizeByPasswordRequest.PasswordInput> passwordInput;

    private final Provider<AuthorizeByPasswordRequest.RequestFactory> requestFactory;

    public AuthorizeByPasswordRequestProvider(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<AuthorizeByPasswordRequest.PasswordInput> passwordInput,
            Provider<AuthorizeByPasswordRequest.RequestFactory> requestFactory) {
        this.coroutineContext = coroutineContext;
        this.retryingOkHttpUseCase = retryingOkHttpUseCase;
        this.requestExecutor = requestExecutor;
        this.passwordInput = passwordInput;
        this.requestFactory = requestFactory;
    }

    static public AuthorizeByPasswordRequestProvider create(
            Provider<CoroutineDispatchers> coroutineContext,
            Provider<RetryingOkHttpUseCase> retryingOkHttpUseCase,
            Provider<RequestExecutor> requestExecutor,
            Provider<AuthorizeByPasswordRequest.PasswordInput> passwordInput,
            Provider<AuthorizeByPasswordRequest.RequestFactory> requestFactory) {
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
