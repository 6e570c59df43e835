/*
 * Reads Dart's "initialize" argument: a map whose keys are the setting names, as strings; also
 * the holder of the chat screen's texts.
 */
package unnamed

object Strings {
    fun of(arguments: Any?): Map<String, Any?> {
        val map = arguments as? Map<*, *> ?: throw IllegalArgumentException("initialize takes a map, got $arguments")
        return map.entries.associate { (name, value) -> name as String to value }
    }

    // The chat screen's texts (TimelineFragmentViewController), under this holder's name.
    val copied = R.string.timeline_copied
    val hideChatOrChannelConfirmation = R.string.timeline_hide_chat_confirmation
    val hidePrivateChatConfirmation = R.string.timeline_hide_private_chat_confirmation
    val hide = R.string.timeline_hide
    val hideCancel = R.string.timeline_hide_cancel
    val notAllowed = R.string.timeline_not_allowed
    val organizationUpdated = R.string.timeline_organization_updated
    val organizationUpdateUserError = R.string.timeline_organization_update_user_error
    val organizationUpdateError = R.string.timeline_organization_update_error
    val clearHistoryConfirmation = R.string.timeline_clear_history_confirmation
    val clearHistory = R.string.timeline_clear_history
    val clearHistoryCancel = R.string.timeline_clear_history_cancel
}
