// Stand-in for the chat SDK's LinkOpener (the rest of the maker's library): opens links in the MessengerActivity, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class LinkOpener(vararg val given: Any?)
