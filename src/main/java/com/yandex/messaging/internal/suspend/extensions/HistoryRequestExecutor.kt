/*
 * Wraps socket history calls as suspending functions. Each one switches to the given dispatcher,
 * issues the call through makeCall with a fresh DelayCalculator, and suspends until the response
 * arrives. If the caller is cancelled, the pending socket call is cancelled from a GlobalScope
 * coroutine on that same dispatcher.
 */
package com.yandex.messaging.internal.suspend.extensions

import com.yandex.messaging.core.net.entities.proto.CommonRequestFields
import com.yandex.messaging.core.net.entities.proto.HistoryRequest
import com.yandex.messaging.core.net.entities.proto.HistoryResponse
import com.yandex.messaging.core.net.entities.proto.ReducedHistoryResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.DelayCalculator
import unnamed.HistoryCallback
import unnamed.ReducedHistoryCallback
import unnamed.SocketConnection

internal suspend fun HistoryRequest.execute(socketConnection: SocketConnection, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
    suspendCancellableCoroutine<HistoryResponse> { continuation ->
        val cancelable = socketConnection.makeCall(
            object : HistoryCallback() {
                override fun onResponse(response: HistoryResponse) {
                    // The isActive check keeps a late response after cancellation, or a second
                    // response, from resuming the continuation again, which would throw.
                    if (continuation.isActive) continuation.resume(response)
                }

                // Stamps the request itself before each attempt: attemptNo 0 yields false, and any
                // later attempt yields true.
                override fun withCommonFields(originService: Int, attemptNo: Int) = this@execute.apply {
                    commonFields =
                        CommonRequestFields(attemptNo > 0, originService)
                }
            }, DelayCalculator()
        )

        continuation.invokeOnCancellation {
            // The cancellation handler may run on any thread, so the socket cancel is posted to
            // dispatcher, and NonCancellable keeps that coroutine from being cancelled.
            GlobalScope.launch(dispatcher + NonCancellable) {
                cancelable.cancel()
            }
        }
    }
}


internal suspend fun HistoryRequest.executeReduced(socketConnection: SocketConnection, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
    suspendCancellableCoroutine<ReducedHistoryResponse> { continuation ->
        val cancelable = socketConnection.makeCall(ReducedHistoryCallback(this@executeReduced, continuation), DelayCalculator())

        continuation.invokeOnCancellation {
            GlobalScope.launch(dispatcher + NonCancellable) {
                cancelable.cancel()
            }
        }

    }
}
