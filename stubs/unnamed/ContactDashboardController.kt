// Stand-in for the chat SDK's ContactDashboardController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContactDashboardController(private vararg val given: Any?)
