// Stand-in for the chat SDK's ProxyStorage (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ProxyStorage(private vararg val given: Any?)
