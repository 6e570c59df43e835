/*
 * Keeps the screen on or lets it sleep for an attached Activity by setting or clearing
 * FLAG_KEEP_SCREEN_ON on its window, and reports whether that flag is set. A non-null activity
 * must be set first; otherwise reading the state or calling setEnabled throws NoActivityException.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager

import dev.fluttercommunity.plus.wakelock.NoActivityException

class WakeLockManager {

    private var activity: Activity? = null

    /**
     * Reads the window flags on every access and uses !!, so callers check the activity first, as
     * wakeLockState and setEnabled do.
     */
    private val isKeepScreenOn: Boolean
        get() {
            val window = activity!!.window
            return window.attributes.flags
                .and(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
        }

    /**
     * Returns current state.
     * Throws [NoActivityException] if there is no activity attached.
     */
    val wakeLockState: WakeLockState get() {
        if (activity == null) {
            throw NoActivityException()
        }

        return WakeLockState(isKeepScreenOn)
    }

    /**
     * Sets the activity.
     */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * Sets the enable to lock mode.
     * Throws [NoActivityException] if there is no activity attached.
     */
    fun setEnabled(message: WakeLockMessage) {
        val activity = this.activity ?: throw NoActivityException()

        val isKeepScreenOn = isKeepScreenOn
        // A null enable value throws NullPointerException here.
        val enabled = message.enable!!
        // The flag changes only when it differs from the wanted state, so repeating a call with
        // the same value does nothing.
        if (enabled) {
            if (isKeepScreenOn) {
                return
            }

            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            if (!isKeepScreenOn) {
                return
            }

            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
