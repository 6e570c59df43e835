// Stand-in for the chat SDK's BackgroundWork (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class BackgroundWork(private vararg val given: Any?)
