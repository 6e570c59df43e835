// Stand-in for the chat SDK's ContactsDispatcher (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactsDispatcher(private vararg val given: Any?)
