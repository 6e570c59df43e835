// Stand-in for the chat SDK's ChatName (the rest of the maker's library): a chat's name as shown.
package unnamed

class ChatName(private val displayName: String) {
    fun displayName() = displayName
}
