// Stand-in for the chat SDK's AlertDialogBuilder (the rest of the maker's library): builds a platform AlertDialog.
package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * Wraps AlertDialog.Builder; each setter returns this builder, and button callbacks ignore the
 * dialog and button arguments.
 */
class AlertDialogBuilder(context: Context, theme: Int) {
    private val builder = AlertDialog.Builder(context, theme)

    fun setTitle(title: Int) = apply { builder.setTitle(title) }

    fun setMessage(message: Int) = apply { builder.setMessage(message) }

    fun setNegativeButton(text: Int, action: () -> Unit) = apply { builder.setNegativeButton(text) { _, _ -> action() } }

    fun setPositiveButton(text: Int, action: () -> Unit) = apply { builder.setPositiveButton(text) { _, _ -> action() } }

    fun setOnCancelListener(action: () -> Unit) = apply { builder.setOnCancelListener { action() } }

    fun setOnDismissListener(action: () -> Unit) = apply { builder.setOnDismissListener { action() } }

    fun create(): AlertDialog = builder.create()

    fun show(): AlertDialog = builder.show()
}
