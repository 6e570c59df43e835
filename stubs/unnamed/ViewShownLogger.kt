// Stand-in for the chat SDK's ViewShownLogger (the rest of the maker's library): the screens shown, with their key and value, in order.
package unnamed

import android.view.View

class ViewShownLogger {
    val shown = mutableListOf<Pair<String, String>>()

    fun logShown(@Suppress("UNUSED_PARAMETER") view: View, key: String, value: String) {
        shown += key to value
    }

    fun logViewShown(view: View, key: String, value: String) = logShown(view, key, value)

    fun log(view: View, key: String, value: String) = logShown(view, key, value)

    /** Logs the key once the view is shown (in a window). */
    fun logWhenShown(view: View, key: String) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = logShown(v, key, "")
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
