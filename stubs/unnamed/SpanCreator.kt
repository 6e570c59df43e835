// Stand-in for the chat SDK's SpanCreator (the rest of the maker's library): makes the span of a
// link (a URI) and of a user mention (a guid) in message text. The library's files name each pair
// two ways (createUrlSpan/createUriSpan, createGuidSpan/createLinkSpan): one name hands to the other.
package unnamed

import android.net.Uri

interface SpanCreator {
    fun createUrlSpan(uri: Uri): Any? = createUriSpan(uri)

    fun createUriSpan(uri: Uri): Any? = createUrlSpan(uri)

    fun createGuidSpan(guid: String): Any? = createLinkSpan(guid)

    fun createLinkSpan(guid: String): Any? = createGuidSpan(guid)
}
