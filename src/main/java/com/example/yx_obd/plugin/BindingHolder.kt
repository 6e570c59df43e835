/*
 * Gives the method handler the activity binding of the moment: ObdPlugin keeps it while an
 * activity is attached, and current() is null otherwise.
 */
package com.example.yx_obd.plugin

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

interface BindingHolder {
    val activityBinding: ActivityPluginBinding?

    fun current(): ActivityPluginBinding? = activityBinding
}
