/*
 * The dispatchers that the sign-in library's work runs on: io for blocking work.
 */
package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class CoroutineDispatchers {
    open val io: CoroutineDispatcher = Dispatchers.IO
}
