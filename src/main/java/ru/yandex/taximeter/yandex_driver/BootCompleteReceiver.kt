/*
 * Stores a completed boot in a process-wide flag and calls the current callback, if any, so a
 * listener gets the boot either live or late.
 */
package ru.yandex.taximeter.yandex_driver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootCompleteReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // action may be null; equals on a null String? returns false, so such intents are ignored.
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED")) {
            isBootCompleted = true
            bootCompleteCallback?.invoke()
        }
    }

    companion object {
        var isBootCompleted: Boolean = false
        var bootCompleteCallback: (() -> Unit)? = null
    }
}
