// Stand-in for the chat SDK's ActionSheet (the rest of the maker's library): a titled list of actions, shown as an alert dialog whose items run their actions.
package unnamed

import android.app.Activity
import android.app.AlertDialog

class ActionSheet private constructor(private val dialog: AlertDialog) {
    fun show() = dialog.show()

    class Builder(private val activity: Activity) {
        private val items = mutableListOf<Pair<Int, () -> Unit>>()
        private var title = 0
        private var cancel = 0

        fun addPrimaryItem(text: Int, action: () -> Unit) = addItem(text, action)

        fun addItem(text: Int, action: () -> Unit) = apply { items += text to action }

        fun addCheckItem(text: Int, @Suppress("UNUSED_PARAMETER") checked: Boolean, action: () -> Unit) = addItem(text, action)

        fun setTitle(text: Int) = apply { title = text }
        fun addAction(text: Int, action: () -> Unit) = addItem(text, action)
        fun addSecondaryAction(text: Int, action: () -> Unit) = addItem(text, action)
        fun addDestructiveAction(text: Int, @Suppress("UNUSED_PARAMETER") enabled: Boolean, action: () -> Unit) = addItem(text, action)
        fun setCancelText(text: Int) = apply { cancel = text }

        fun build(): ActionSheet {
            val labels = items.map { activity.getString(it.first) }.toTypedArray<CharSequence>()
            val builder = AlertDialog.Builder(activity).setItems(labels) { _, which -> items[which].second() }
            if (title != 0) builder.setTitle(title)
            if (cancel != 0) builder.setNegativeButton(cancel, null)
            return ActionSheet(builder.create())
        }
    }
}
