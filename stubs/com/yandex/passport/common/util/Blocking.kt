// Stand-in for the sign-in library's blocking bridge (a sign-in service is not rebuilt here): runs
// the block on coroutines and waits for it.
package com.yandex.passport.common.util

import kotlinx.coroutines.CoroutineScope

fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
