// Stand-in for the chat SDK's PermissionSharedState (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PermissionSharedState(private vararg val given: Any?)
