// Stand-in for the sign-in library's backend request (a sign-in service is not rebuilt here):
// execute gives the result or the failure.
package com.yandex.passport.data.network.core

import com.yandex.passport.common.network.ErrorResponse

interface AbstractBackendRequest<P, R, E : ErrorResponse, T> {
    suspend fun execute(params: P): Result<T>
}
