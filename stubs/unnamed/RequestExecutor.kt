// Stand-in for the chat SDK's RequestExecutor (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class RequestExecutor(private vararg val given: Any?)
