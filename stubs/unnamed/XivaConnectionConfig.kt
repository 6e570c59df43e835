// Stand-in for the chat SDK's XivaConnectionConfig (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class XivaConnectionConfig(private vararg val given: Any?)
