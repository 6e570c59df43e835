/*
 * Remembers which tagged view held focus in a Div2View so focus can be given back after a stop and
 * start. A FocusListener handed to div2View.K sets focusPending on onStop and clears it on
 * onStart. The focused view is held weakly in a companion field, so every tracker shares it.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.Div2View
import java.lang.ref.WeakReference

class FocusTracker(div2View: Div2View) {
    private val listener: FocusListener

    private var focusPending: Boolean = false

    private var focusedTag: Any? = null

    init {
        listener = FocusListener()

        div2View.K(listener)
    }

    /**
     * Calls made between onStop and onStart leave the saved tag and view untouched.
     */
    fun updateFocus(tag: Any?, view: FocusableView, hasFocus: Boolean) {
        if (focusPending) {
            return
        }
        if (hasFocus) {
            focusedTag = tag
            focusedViewRef = WeakReference<View>(view)
        } else if (!hasFocus) {
            focusedTag = null
            focusedViewRef = null
        }
    }

    fun clearFocus() {
        val weakReference = focusedViewRef
        if (weakReference != null) {
            val view = weakReference.get()
            if (view != null) {
                view.clearFocus()
                KeyboardUtils.hideKeyboard(view)
            }
        }
    }

    fun restoreFocus(view: View) {
        // Needs a non-null matching tag and a pending stop. Setting restoring makes the next
        // onStart keep focusedTag instead of clearing it.
        if (view.tag != null && view.tag == focusedTag && focusPending) {
            listener.setRestoring(true)
            view.requestFocus()
        }
    }

    inner class FocusListener : LifecycleCallbacks {
        private var restoring = false

        /**
         * Always ends the pending state. Unless a restore was requested since the last onStop, it
         * also forgets the saved tag.
         */
        override fun onStart() {
            focusPending = false
            if (restoring) {
                return
            }
            focusedTag = null
        }

        override fun onStop() {
            focusPending = true
            restoring = false
        }

        fun setRestoring(restoring: Boolean) {
            this.restoring = restoring
        }
    }

    companion object {
        private var focusedViewRef: WeakReference<View>? = null
    }
}
