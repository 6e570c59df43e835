/*
 * The scan screen's camera permission panel: a message, a button that opens the settings switch
 * and a confirm button; show and hide the whole panel. A null message leaves the layout's text.
 */
package unnamed

import android.view.View
import android.widget.TextView

class PermissionPanel(val rootView: View) {
    val switchButton: View = rootView.findViewById(R.id.permission_switch_button)!!
    val confirmButton: View = rootView.findViewById(R.id.permission_confirm_button)!!
    private val message: TextView = rootView.findViewById(R.id.permission_message)!!

    fun setMessage(text: String?) {
        if (text != null) message.text = text
    }

    fun show() {
        rootView.visibility = View.VISIBLE
    }

    fun hide() {
        rootView.visibility = View.GONE
    }
}
