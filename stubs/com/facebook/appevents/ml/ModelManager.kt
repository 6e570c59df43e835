// Stand-in for com.facebook.appevents.ml.ModelManager (Facebook SDK): on-device models, here only
// whether they were turned on.
package com.facebook.appevents.ml

object ModelManager {
    @Volatile
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
