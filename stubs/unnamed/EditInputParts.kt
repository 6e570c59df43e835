// Stand-ins for the chat SDK's input parts (the rest of the maker's library) that the message
// editor is given: the span creator and rich-text parser its text controller holds, the emoji
// panel's target (the edit text), the clipboard sender of pasted images (attachments are not
// sent here: it takes nothing) and the text selection menu, whose item clicks apply to the
// selected range.
package unnamed

import android.view.ActionMode
import android.view.ContentInfo
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

class InputSpanCreator

class RichTextParser

class EmojiInputTarget(val editText: EditText)

class ClipboardAttachesSender : ContentReceiver {
    override fun onReceiveContent(payload: ContentInfo): ContentInfo? = payload

    override fun trySendClipboardContent(): Boolean = false
}

class CustomSelectionActionModeCallback : ActionMode.Callback {
    private var editText: EditText? = null
    private var action: ((Int, Int, Int) -> Unit)? = null

    fun bind(editText: EditText, action: (start: Int, end: Int, id: Int) -> Unit) {
        this.editText = editText
        this.action = action
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val field = editText ?: return false
        val run = action ?: return false
        run(field.selectionStart, field.selectionEnd, item.itemId)
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}
}
