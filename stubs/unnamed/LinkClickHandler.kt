// Stand-in for the chat SDK's LinkClickHandler (the rest of the maker's library): what a tap on a
// mention (guid) or a link (URI) in message text does.
package unnamed

import android.net.Uri

interface LinkClickHandler {
    fun onGuidClick(guid: String)

    fun onUriClick(uri: Uri)
}
