// Stand-in for the chat SDK's ConfigFlag (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ConfigFlag(private vararg val given: Any?)
