/*
 * A view's clicks as a flow: collecting it sets the view's click listener, and the listener is
 * removed when collection ends.
 */
package com.yandex.mobile.drive.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    awaitClose { setOnClickListener(null) }
}
