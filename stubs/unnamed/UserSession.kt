// Stand-in for the chat SDK's UserSession (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class UserSession(private vararg val given: Any?)
