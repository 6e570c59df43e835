// Stand-in for the chat SDK's ChatRepository (the maker's library), a type a timeline row is given.
package unnamed

@Suppress("unused")
class ChatRepository
