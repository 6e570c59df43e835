/*
 * Drives a ScreenLifecycleListener from a view's attachment: attached → onBind, onStart, onResume;
 * detached → onPause, onStop, onUnbind. With bindOnly, only onBind and onUnbind are called.
 */
package unnamed

import android.view.View

open class ViewAttachStateListener(
    private val listener: ScreenLifecycleListener,
    private val bindOnly: Boolean,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        listener.onBind()
        if (!bindOnly) {
            listener.onStart()
            listener.onResume()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (!bindOnly) {
            listener.onPause()
            listener.onStop()
        }
        listener.onUnbind()
    }
}
