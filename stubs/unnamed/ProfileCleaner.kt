// Stand-in for the chat SDK's ProfileCleaner (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ProfileCleaner(private vararg val given: Any?)
