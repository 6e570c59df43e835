// Stand-in for the Facebook SDK (an AAR): on-device models; enable() turns them on.
package com.facebook.appevents.ml

object ModelManager {
    @JvmStatic var enabled = false

    @JvmStatic fun enable() {
        enabled = true
    }
}
