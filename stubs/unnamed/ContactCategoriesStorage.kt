// Stand-in for the chat SDK's ContactCategoriesStorage (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactCategoriesStorage(private vararg val given: Any?)
