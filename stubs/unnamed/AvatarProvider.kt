// Stand-in for the chat SDK's AvatarProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AvatarProvider(private vararg val given: Any?)
