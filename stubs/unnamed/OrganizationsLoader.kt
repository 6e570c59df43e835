// Stand-in for the chat SDK's OrganizationsLoader (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class OrganizationsLoader(private vararg val given: Any?)
