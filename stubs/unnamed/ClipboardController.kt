// Stand-in for the chat SDK's ClipboardController (the rest of the maker's library): copies a link
// to the system clipboard; true when it was copied.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri

class ClipboardController(private val context: Context) {
    fun copyToClipboard(uri: Uri): Boolean {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(uri.toString(), uri.toString()))
        return true
    }
}
