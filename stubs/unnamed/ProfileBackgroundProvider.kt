// Stand-in for the chat SDK's ProfileBackgroundProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ProfileBackgroundProvider(private vararg val given: Any?)
