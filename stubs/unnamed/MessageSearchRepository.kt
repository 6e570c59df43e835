// Stand-in for the chat SDK's MessageSearchRepository (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageSearchRepository(private vararg val given: Any?)
