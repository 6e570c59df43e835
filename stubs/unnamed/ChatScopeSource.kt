// Stand-in for the chat SDK's ChatScopeSource (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatScopeSource(private vararg val given: Any?)
