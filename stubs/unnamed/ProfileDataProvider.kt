// Stand-in for the chat SDK's ProfileDataProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ProfileDataProvider(private vararg val given: Any?)
