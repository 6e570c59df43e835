// Stand-in for the chat SDK's MessengerUriHandler (the rest of the maker's library): hands a URI
// that the chat meets to the host's DeepLinkOpener (SdkConfig.deepLinkOpener).
package unnamed

import android.content.Intent
import android.net.Uri

open class MessengerUriHandler(private val deepLinkOpener: DeepLinkOpener) {
    fun handleUri(uri: Uri, returnIntent: Intent?): Boolean = deepLinkOpener.open(uri, returnIntent)
    // The timeline menu and contact info call it under this name.
    fun handle(uri: Uri, returnIntent: Intent?): Boolean = handleUri(uri, returnIntent)
}
