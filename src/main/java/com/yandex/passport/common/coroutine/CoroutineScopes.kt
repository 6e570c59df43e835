/*
 * The sign-in library's scope for work that outlives screens.
 */
package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopes(dispatchers: CoroutineDispatchers) {
    val common: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)
    val applicationScope: CoroutineScope get() = common
}
