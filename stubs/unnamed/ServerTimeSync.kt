// Stand-in for the chat SDK's ServerTimeSync (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ServerTimeSync(private vararg val given: Any?)
