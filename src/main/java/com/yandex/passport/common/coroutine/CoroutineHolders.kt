/*
 * The sign-in library's coroutine context (a supervisor job on the default dispatcher) and the
 * scope made from it, as its DI providers build them.
 */
package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class CoroutineContextHolder {
    val context: CoroutineContext = SupervisorJob() + Dispatchers.Default
}

class CoroutineScopeHolder(holder: CoroutineContextHolder) {
    val scope: CoroutineScope = CoroutineScope(holder.context)
}
