// Stand-in for the chat SDK's StatusTextFormatter (the rest of the maker's library): a status's line of text, its custom emoji if any.
package unnamed

class StatusTextFormatter {
    fun format(status: DisplayUserStatus, @Suppress("UNUSED_PARAMETER") short: Boolean): String? = status.statusInfo()?.emoji()?.text()
}
