// Stand-in for the chat SDK's ChatsRepository (the rest of the maker's library), a type the profile graph holds a provider of; the chat list's rows make one from
// the dispatchers, the cache and a chat info mapper, which it holds.
package unnamed

@Suppress("unused")
class ChatsRepository(vararg val given: Any?)
