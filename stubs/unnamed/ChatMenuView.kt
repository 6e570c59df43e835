// Stand-in for the chat SDK's ChatMenuView (the rest of the maker's library): the chat list's long-press menu sheet;
// it keeps its title, status line and entries in the order added, and the confirmation it was asked for.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class ChatMenuView(private val scope: CoroutineScope = MainScope()) {
    class Item(val title: Int, val icon: Int, val destructive: Boolean, val onClick: () -> Unit)

    val items = mutableListOf<Item>()
    var title: String? = null
        private set
    var statusContent: Any? = null
        private set
    var statusText: String? = null
        private set
    var onDismiss: (() -> Unit)? = null
    /** The confirmation shown (its message) and what confirming it runs. */
    var confirmation: Pair<Int, () -> Unit>? = null

    fun scope() = scope

    fun reset() {
        items.clear()
        title = null
        statusContent = null
        statusText = null
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setStatusContent(content: Any?) {
        statusContent = content
    }

    fun setStatusText(text: String?) {
        statusText = text
    }

    fun addAction(title: Int, icon: Int, onClick: () -> Unit) {
        items += Item(title, icon, false, onClick)
    }

    fun addDestructiveAction(title: Int, icon: Int, onClick: () -> Unit) {
        items += Item(title, icon, true, onClick)
    }

    fun confirmClearHistory(message: Int, onConfirm: () -> Unit) {
        confirmation = message to onConfirm
    }

    fun confirmLeave(message: Int, onConfirm: () -> Unit) {
        confirmation = message to onConfirm
    }
}
