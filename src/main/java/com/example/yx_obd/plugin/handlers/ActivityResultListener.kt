/*
 * A one-shot listener for activity results. register adds it to the binding. When the request code
 * matches, it removes itself, passes resultCode and intent to onResult, and returns true to claim
 * the result. For any other code it returns false, leaving the result to other listeners.
 */
package com.example.yx_obd.plugin.handlers

import android.content.Intent
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.PluginRegistry

internal class ActivityResultListener(
    private val binding: ActivityPluginBinding,
    private val requestCode: Int,
    private val onResult: (Int, Intent?) -> Unit,
) : PluginRegistry.ActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (requestCode != this.requestCode) return false
        // The listener is removed before the callback runs, so each registration fires at most
        // once.
        binding.removeActivityResultListener(this)
        onResult(resultCode, intent)
        return true
    }

    companion object {
        fun register(binding: ActivityPluginBinding, requestCode: Int, onResult: (Int, Intent?) -> Unit) {
            binding.addActivityResultListener(ActivityResultListener(binding, requestCode, onResult))
        }
    }
}
