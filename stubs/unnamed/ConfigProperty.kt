// Stand-in for the chat SDK's ConfigProperty (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ConfigProperty(private vararg val given: Any?)
