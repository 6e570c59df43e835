// Stand-in for the chat SDK's ContactsSyncApi (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactsSyncApi(private vararg val given: Any?)
