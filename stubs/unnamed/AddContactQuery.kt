// Stand-in for the chat SDK's AddContactQuery (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AddContactQuery(private vararg val given: Any?)
