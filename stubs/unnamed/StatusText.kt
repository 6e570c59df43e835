// Stand-in for the chat SDK's StatusText (the rest of the maker's library): a custom status's emoji and text.
package unnamed

data class StatusText(val emoji: String, val text: String) {
    fun text() = text
}
