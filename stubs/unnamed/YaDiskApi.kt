// Stand-in for the chat SDK's YaDiskApi (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class YaDiskApi(private vararg val given: Any?)
