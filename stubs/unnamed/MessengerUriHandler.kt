// Stand-in for the chat SDK's MessengerUriHandler (the rest of the maker's library): hands a URI to the handlers it
// was given, in turn, until one takes it (the plugin's deep-link handler is one); true when one did.
package unnamed

import android.content.Intent
import android.net.Uri

class MessengerUriHandler(private val handlers: List<(Uri, Intent?) -> Boolean>) {
    fun handle(uri: Uri, returnIntent: Intent?): Boolean = handlers.any { it(uri, returnIntent) }
}
