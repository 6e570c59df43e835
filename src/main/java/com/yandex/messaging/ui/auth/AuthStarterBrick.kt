/*
 * Launches activities for results on behalf of processors and routes each result to the callback
 * registered under its request code. Launches requested before the brick is ready are deferred
 * until onReady. Detaching cancels and drops all callbacks.
 */
package com.yandex.messaging.ui.auth

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.widget.FrameLayout
import androidx.core.util.forEach
import com.yandex.bricks.BaseBrick

class AuthStarterBrick(activity: Activity) : BaseBrick() {

    /**
     * Holds only the latest deferred launch, so a second request before onReady replaces the
     * first.
     */
    private var pendingAction: (() -> Unit)? = null

    private val frameLayout = FrameLayout(activity)

    private val resultCallbacks = SparseArray<AuthResultCallback>()

    override fun onReady() {
        super.onReady()

        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onDetached() {
        super.onDetached()

        resultCallbacks.forEach { _, callback -> callback.onCancel() }
        resultCallbacks.clear()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results whose code has no registered callback are ignored. The put in addCallback
        // replaces any callback already stored under the same code.
        resultCallbacks[requestCode]?.onResult(resultCode, intent)
    }

    override fun createView(): FrameLayout = frameLayout

    fun startAuthActivity(intent: Intent, requestCode: Int) {
        if (isReady) {
            startActivityForResult(intent, requestCode)
        } else {
            pendingAction = { startActivityForResult(intent, requestCode) }
        }
    }

    fun removeCallback(requestCode: Int) {
        resultCallbacks.remove(requestCode)
    }

    fun addCallback(requestCode: Int, callback: AuthResultCallback) {
        resultCallbacks.put(requestCode, callback)
    }

    interface AuthResultCallback {

        fun onResult(resultCode: Int, data: Intent?)

        fun onCancel()

    }

}
