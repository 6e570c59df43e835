// Stand-in for the chat SDK's WebSession (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class WebSession(private vararg val given: Any?)
