// Stand-in for the chat SDK's PushHandler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PushHandler(private vararg val given: Any?)
