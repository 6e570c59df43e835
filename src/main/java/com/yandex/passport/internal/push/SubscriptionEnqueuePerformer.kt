/*
 * Starts push registration in one of two ways. It can enqueue data.intent as work for
 * PassportPushRegistrationService through JobIntentService, or it can launch a coroutine that runs
 * PassportPushRegistrationUseCase with data.params. Any other EnqueueType does nothing.
 */
package com.yandex.passport.internal.push

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import kotlinx.coroutines.launch

internal class SubscriptionEnqueuePerformer(
    private val context: Context,
    private val coroutineScopes: CoroutineScopes,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val passportPushRegistrationUseCase: PassportPushRegistrationUseCase,
) {
    private fun enqueueWithCoroutine(data: SubscriptionData) {
        // The coroutine is launched in the application scope on the IO dispatcher, so it is not
        // bound to the caller's lifecycle.
        coroutineScopes.applicationScope.launch(coroutineDispatchers.io) {
            passportPushRegistrationUseCase.run(data.params)
        }
    }

    private fun enqueueWithJobIntentService(intent: Intent) {
        // JobIntentService expects the same job id for all work enqueued to one service class.
        JobIntentService.enqueueWork(
            context,
            PassportPushRegistrationService::class.java,
            542961,
            intent
        )
    }

    fun enqueue(type: EnqueueType, data: SubscriptionData) {
        when (type) {
            EnqueueType.JOB_INTENT_SERVICE -> enqueueWithJobIntentService(data.intent)
            EnqueueType.COROUTINE -> enqueueWithCoroutine(data)
            else -> {}
        }
    }
}
