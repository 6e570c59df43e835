// Stand-in for the chat SDK's AppearanceProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AppearanceProvider(private vararg val given: Any?)
