// Stand-in for the chat SDK's notification updates (the rest of the maker's library): a request to update the
// shown notification (whether it may be shown, its content with a sort key, whether it may show while the app is
// in the background), and whether the app is in the foreground.
package unnamed

class NotificationUpdateRequest(
    val canShow: Boolean,
    private val content: Content?,
    private val inBackground: Boolean = false
) {
    class Content(private val sortKey: Long) {
        fun sortKey() = sortKey
    }

    fun content() = content

    fun showsInBackground() = inBackground
}

fun interface AppForegroundStatusProvider {
    fun isInForeground(): Boolean
}
