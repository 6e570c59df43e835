// Stand-in for com.facebook.appevents.ml.ModelManager (Facebook SDK, an AAR): on-device models,
// here only whether they were turned on.
package com.facebook.appevents.ml

object ModelManager {
    @JvmStatic @Volatile
    var enabled = false

    @JvmStatic fun enable() {
        enabled = true
    }
}
