// Stand-in for the chat SDK's MessageEditor (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageEditor(private vararg val given: Any?)
