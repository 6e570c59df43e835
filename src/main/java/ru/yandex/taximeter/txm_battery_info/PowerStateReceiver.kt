/*
 * Broadcast receiver that forwards power-connected and power-disconnected events to one
 * replaceable PowerStateCallback. It is registered on a context, given a callback, and
 * unregistered on that same context. Events that arrive with no callback set are ignored.
 */
package ru.yandex.taximeter.txm_battery_info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

internal class PowerStateReceiver : BroadcastReceiver() {

    private var callback: PowerStateCallback? = null

    fun register(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun setCallback(callback: PowerStateCallback?) {
        this.callback = callback
    }

    fun unregister(context: Context) {
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // the context.
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val cb = callback ?: return
        // Any other action matches no branch and is ignored.
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> cb.onPowerConnected()
            Intent.ACTION_POWER_DISCONNECTED -> cb.onPowerDisconnected()
        }
    }

    interface PowerStateCallback {
        fun onPowerConnected()
        fun onPowerDisconnected()
    }
}
