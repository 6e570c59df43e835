// Stand-in for the chat SDK's ChatFeatures (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatFeatures(private vararg val given: Any?)
