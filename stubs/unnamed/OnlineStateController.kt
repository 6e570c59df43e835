// Stand-in for the chat SDK's OnlineStateController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class OnlineStateController(private vararg val given: Any?)
