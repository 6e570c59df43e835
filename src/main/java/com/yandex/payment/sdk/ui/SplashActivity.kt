/*
 * Shows a splash layout while feature flags initialize, then passes the activity's extras to a
 * payment screen through an activity-result contract and relays its result to the caller. onCreate
 * starts a lifecycle-scoped coroutine that merges flag initialization with a fixed delay, and
 * launches the payment screen once both finish. The cancel receiver given to the base class aborts
 * the current payment operation and closes the screen.
 */
package com.yandex.payment.sdk.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.yandex.payment.sdk.xflags.XFlagsInit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivitySplashBinding
import unnamed.PaymentResultContract
import unnamed.w14

internal class SplashActivity : BaseActivity() {
    private val timeoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Stops the running payment operation before closing, so it does not keep running
            // after the screen is gone.
            baseComponent.paymentProcessing.currentOperation.cancel()
            closeScreen()
        }
    }

    override fun getCancelReceiver(): BroadcastReceiver {
        return timeoutReceiver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        lifecycleScope.launch {
            // Waits until the feature flags are loaded and the minimum splash delay has passed
            merge(
                featureFlagsFlow,
                featureFlagsTimeoutFlow
            ).collect()

            // collect returns only when both merged flows complete, so the slower one decides:
            // flags ready after 300 ms still wait until 1000 ms.
            resultLauncher.launch(intent.extras)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Registered at construction, since launchers must exist before the activity starts; the
     * payment result is forwarded unchanged and the splash finishes.
     */
    private val resultLauncher = registerForActivityResult(PaymentResultContract()) {
        setResult(it.resultCode, it.data)
        finish()
    }

    private val featureFlagsFlow: Flow<Unit>
        get() = flow {
            withContext(w14.b()) {
                XFlagsInit(this@SplashActivity, baseComponent.environment, baseComponent.reporter)
                    .initialize(
                        baseComponent.mobileBackendApi,
                        baseComponent.appInfoProvider.appInfo,
                        baseComponent.preferences,
                        baseComponent.reporter,
                        baseComponent.userInfo.userId ?: ""
                    )
            }
            emit(Unit)
        }

    // Keeps the splash screen visible for at least one second
    private val featureFlagsTimeoutFlow: Flow<Unit> = flow {
        delay(1000)
        emit(Unit)
    }

    companion object {

    }
}
