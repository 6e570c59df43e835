// Stand-in for com.facebook.internal.CallbackManagerImpl (Facebook SDK): routes an activity
// result to the callback registered for its request code.
package com.facebook.internal

import android.content.Intent
import unnamed.ActivityResultListener

class CallbackManagerImpl : ActivityResultListener {
    private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Boolean>()

    fun registerCallback(requestCode: Int, callback: (Int, Intent?) -> Boolean) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.invoke(resultCode, data) ?: false
}
