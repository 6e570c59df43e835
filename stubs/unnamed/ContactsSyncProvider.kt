// Stand-in for the chat SDK's ContactsSyncProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactsSyncProvider(private vararg val given: Any?)
