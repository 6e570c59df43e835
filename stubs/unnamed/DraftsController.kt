// Stand-in for the chat SDK's DraftsController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DraftsController(private vararg val given: Any?)
