// Stand-in for the chat SDK's TypingProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class TypingProvider(private vararg val given: Any?)
