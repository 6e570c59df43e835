// Stand-in for the chat SDK's ReadMarkerController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ReadMarkerController(private vararg val given: Any?)
