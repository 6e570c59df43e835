/*
 * Bridges coroutine lifetimes and Subscription handles both ways: closing a Job's Subscription
 * cancels the Job, and a Subscription bound to a context's Job is closed once that Job ends.
 */
package com.yandex.messaging.internal.suspend

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import unnamed.Assertions
import unnamed.Subscription

internal fun Job.asDisposable(): Subscription = Subscription { cancelIfActive() }


private fun Job.cancelIfActive() {
    if (isActive) {
        cancel()
    }
}

/**
 * Without a Job in the context, this call never closes the subscription, and the assertion fires
 * only when assertions are enabled.
 */
internal fun Subscription.attachToContext(context: CoroutineContext, closeDispatcher: CoroutineDispatcher) {
    val job = context[Job]
    if (job == null) {
        if (!Assertions.isDisabled()) {
            Assertions.fail("Can't attach to context without a job")
        }
        return
    }

    // An already finished or cancelled Job closes the subscription at once on the caller's thread,
    // not on closeDispatcher.
    if (!job.isActive) {
        close()
        return
    }

    // Closes this subscription once the job completes, even if the waiting coroutine is cancelled
    GlobalScope.launch(NonCancellable + closeDispatcher) {
        try {
            job.join()
        } finally {
            close()
        }
    }
}

internal fun Subscription.attachToScope(scope: CoroutineScope, closeDispatcher: CoroutineDispatcher = Dispatchers.Default) {
    attachToContext(scope.coroutineContext, closeDispatcher)
}
