// Stand-in for the sign-in library's use case base (a sign-in service is not rebuilt here): a step
// from parameters to a result, run on the dispatcher it is given.
package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher

abstract class UseCase<P, R>(protected val coroutineDispatcher: CoroutineDispatcher) {
    abstract suspend fun run(parameters: P): R
}
