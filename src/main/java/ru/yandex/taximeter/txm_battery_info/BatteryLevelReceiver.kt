/*
 * Broadcast receiver that turns battery-changed broadcasts into a percentage and passes it to one
 * replaceable LevelCallback. Callers register it on a context, set the callback, and later
 * unregister it on that same context. Broadcasts that arrive while no callback is set are dropped.
 */
package ru.yandex.taximeter.txm_battery_info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

internal class BatteryLevelReceiver : BroadcastReceiver() {

    private var callback: LevelCallback? = null

    fun register(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }

        // From API 33 a runtime receiver must declare whether it is exported; this one is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun setCallback(callback: LevelCallback?) {
        this.callback = callback
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val cb = callback ?: return

        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

        // For example, level 45 of scale 100 gives 45 and level 3 of scale 4 gives 75; a missing
        // extra or a level of 0 gives -1.
        val percentage = if (level > 0 && scale > 0) (level * 100) / scale else -1

        cb.onLevelChanged(percentage)
    }

    interface LevelCallback {
        fun onLevelChanged(level: Int)
    }
}
