// Stand-in for the chat SDK's PollOption (the maker's library): one answer of a poll, its votes,
// whether it is highlighted and whether the user chose it, as given.
package unnamed

class PollOption(val text: String, val votes: Int, val highlighted: Boolean = false, var selectedByMe: Boolean = false)
