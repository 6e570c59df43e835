// Stand-in for the chat SDK's flow extension (the rest of the maker's library): collects a flow in
// the given scope, handing each value to the action.
package com.yandex.messaging.extension.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
