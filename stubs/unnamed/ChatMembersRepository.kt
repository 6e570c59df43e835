// Stand-in for the chat SDK's ChatMembersRepository (the rest of the maker's library), a type the profile graph holds a provider of.
package unnamed

@Suppress("unused")
class ChatMembersRepository
