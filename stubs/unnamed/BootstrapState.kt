// Stand-in for the chat SDK's BootstrapState (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class BootstrapState(private vararg val given: Any?)
