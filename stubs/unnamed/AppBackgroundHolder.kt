// Stand-in for the chat SDK's AppBackgroundHolder (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AppBackgroundHolder(private vararg val given: Any?)
