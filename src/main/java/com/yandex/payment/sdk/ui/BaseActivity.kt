/*
 * The payment SDK's screens: they get the payment's component, listen for a cancel broadcast while
 * they live, and close without a result.
 */
package com.yandex.payment.sdk.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.yandex.payment.sdk.di.BaseComponent

internal abstract class BaseActivity : ComponentActivity() {
    protected val baseComponent: BaseComponent
        get() = BaseComponent.current

    abstract fun getCancelReceiver(): BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver(getCancelReceiver(), IntentFilter(ACTION_CANCEL), RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        unregisterReceiver(getCancelReceiver())
        super.onDestroy()
    }

    protected fun closeScreen() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val ACTION_CANCEL = "com.yandex.payment.sdk.CANCEL"
    }
}
