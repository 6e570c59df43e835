// Stand-in for the chat SDK's ChatViewConfig (the rest of the maker's library): what a chat screen
// shows; whether it has the input area.
package unnamed

class ChatViewConfig(private val input: Boolean = true) {
    fun hasInput(): Boolean = input
}
