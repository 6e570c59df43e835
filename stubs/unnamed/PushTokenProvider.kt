// Stand-in for the chat SDK's PushTokenProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class PushTokenProvider(private vararg val given: Any?)
