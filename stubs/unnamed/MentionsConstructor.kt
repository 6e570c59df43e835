// Stand-in for the chat SDK's MentionsConstructor (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MentionsConstructor(private vararg val given: Any?)
