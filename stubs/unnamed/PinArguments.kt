// Stand-in for the chat SDK's PinArguments (the rest of the maker's library): what opening the pinned chats' order
// screen takes (where it was opened from).
package unnamed

data class PinArguments(val source: Any?)
