/*
 * The payment kit's event sources as flows: collecting subscribes, ending the collection closes
 * the subscription.
 */
package ru.yandex.yx_payment.utils

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.a3b

fun <T> a3b.Events<T>.toSuspendingFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe { trySend(it) }
    awaitClose { subscription.close() }
}
