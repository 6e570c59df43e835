// Stand-in for the sign-in library's use case (a sign-in service is not rebuilt here): execute
// gives the result or the failure.
package com.yandex.passport.common.domain

interface DomainUseCase<P, R> {
    suspend fun execute(params: P): Result<R>
}
