// Stand-in for the chat SDK's DeepLinkOpener (the rest of the maker's library): the host side that opens the links the SDK meets.
package unnamed

import android.content.Intent
import android.net.Uri

interface DeepLinkOpener {
    fun open(uri: Uri, returnIntent: Intent?): Boolean
}
