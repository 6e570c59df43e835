// Stand-in for the chat SDK's ContentReceiver (the rest of the maker's library): takes content
// (images) pasted or dropped into the chat input, or the clipboard's when asked.
package unnamed

import android.view.ContentInfo

interface ContentReceiver {
    fun onReceiveContent(payload: ContentInfo): ContentInfo?

    fun trySendClipboardContent(): Boolean
}
