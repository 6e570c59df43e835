// Stand-in for the chat SDK's ApiRequestExecutor (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ApiRequestExecutor(private vararg val given: Any?)
