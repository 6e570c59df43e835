// Stand-in for the chat SDK's ContactsProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactsProvider(private vararg val given: Any?)
