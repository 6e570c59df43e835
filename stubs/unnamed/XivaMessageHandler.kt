// Stand-in for the chat SDK's XivaMessageHandler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class XivaMessageHandler(private vararg val given: Any?)
