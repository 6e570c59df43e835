/*
 * Runs suspending use cases and backend requests to completion on the calling thread, so Java
 * callers get a plain return value. A failed result is rethrown as its exception through
 * getOrThrow.
 */
package com.yandex.passport.internal.network

import com.yandex.passport.common.domain.DomainUseCase
import com.yandex.passport.common.network.ErrorResponse
import com.yandex.passport.data.network.core.AbstractBackendRequest
import kotlinx.coroutines.runBlocking

/**
 * Хелпер для блокирующего запуска use case из Java-кода.
 */
object JavaUseCaseExecutor {
    fun <TParams, TResult> execute(useCase: DomainUseCase<TParams, TResult>, params: TParams): TResult {
        // runBlocking holds the current thread until the use case finishes, so a call from the
        // main thread stalls it for the whole request.
        return runBlocking {
            val result = useCase.execute(params)
            result.getOrThrow()
        }
    }

    /**
     * Declared so Java callers must handle interruption of the blocked wait.
     */
    @Throws(InterruptedException::class)
    fun <TParams, TResponse, TErrorResponse : ErrorResponse, TResult>
            executeBackendRequest(
        useCase: AbstractBackendRequest<TParams, TResponse, TErrorResponse, TResult>,
        params: TParams
    ): TResult {
        return runBlocking {
            val result = useCase.execute(params)
            result.getOrThrow()
        }
    }
}
