/*
 * Follows the attach state of at most one View at a time through a ViewAttachStateListener
 * registered on it. The ScreenLifecycleListener callbacks are empty here and left for subclasses
 * to override. attach replaces any earlier view, and detach unregisters it.
 */
package unnamed

import android.content.res.Configuration
import android.view.View

open class ViewAttachHelper : ScreenLifecycleListener {
    private var attachListener: AttachListener? = null

    public override fun onBind() {
    }

    public override fun onUnbind() {
    }

    fun attach(view: View) {
        // Detaching first makes sure the old view's listener is removed before a new one is added.
        detach()
        attachListener = AttachListener(view).also {
            it.bindToView()
        }
    }

    fun detach() {
        attachListener?.unbindFromView()
        attachListener = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    private fun isAttached(view: View): Boolean = view.isAttachedToWindow

    private inner class AttachListener(private val view: View) : ViewAttachStateListener(
        this@ViewAttachHelper, false
    ) {
        fun bindToView() {
            view.addOnAttachStateChangeListener(this)
            // Registering on a view that is already on a window raises no attach callback, so it
            // is sent by hand here.
            if (isAttached(view)) {
                onViewAttachedToWindow(view)
            }
        }

        fun unbindFromView() {
            view.removeOnAttachStateChangeListener(this)
            // Matches bindToView: sending a detach callback means every attach the listener saw
            // gets a matching detach.
            if (isAttached(view)) {
                onViewDetachedFromWindow(view)
            }
        }
    }
}
